package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import java.util.ArrayList;

/** A custom preference of a universal-consent purpose: its name, how its options show and the options. */
public class GroupModel {
    public String id;
    public String name;
    public String displayAs;
    /**
     * Starts as an empty list, so a preference without options iterates nothing.
     */
    public ArrayList<OptionModel> children = new ArrayList<>();
}
