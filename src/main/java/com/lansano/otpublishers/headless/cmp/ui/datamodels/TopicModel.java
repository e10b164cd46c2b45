package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import java.util.ArrayList;

/** A topic of a universal-consent purpose with its options. */
public class TopicModel {
    public String id;
    public String name;
    public ArrayList<OptionModel> children = new ArrayList<>();
}
