// Stand-in for the FaceUnity beauty demo module (com.faceunity, not served): a filter by name.
package com.faceunity.fulivedemo.entity;

public class Filter {
    private final String name;

    public Filter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
