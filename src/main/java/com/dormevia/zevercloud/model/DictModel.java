/*
 * Selectable dictionary entry: code, name and value strings plus a selected flag that starts
 * false; no setter raises a binding change.
 */
package com.dormevia.zevercloud.model;

public class DictModel extends BaseModel {
    private String code;
    private String name;
    private String value;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only this setter changes selection, and nothing here clears other entries, so keeping a
     * single choice is left to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
