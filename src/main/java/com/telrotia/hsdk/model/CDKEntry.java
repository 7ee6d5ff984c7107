/*
 * One card the user can choose; CDKListDialog lists its name and sends its id as cdk_id.
 */
package com.telrotia.hsdk.model;

public class CDKEntry {
    private int id;
    private String name;

    public int getId() { return id; }

    public String getName() { return name; }
}
