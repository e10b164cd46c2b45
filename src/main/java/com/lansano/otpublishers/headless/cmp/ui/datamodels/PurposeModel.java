package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import java.util.ArrayList;

/**
 * A universal-consent purpose as its list shows it: id, label, description, its status (ACTIVE or
 * OPT_OUT), its custom preferences (groups) and topics.
 */
public class PurposeModel {
    public String id;
    public String label;
    public String description;
    public String status;
    /**
     * Both lists start empty, so a purpose without preferences or topics iterates nothing.
     */
    public ArrayList<GroupModel> groups = new ArrayList<>();
    public ArrayList<TopicModel> topics = new ArrayList<>();
}
