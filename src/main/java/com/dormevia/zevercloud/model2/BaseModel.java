/*
 * A plain holder with public fields; toString joins code, index, total, message and payload with
 * commas and leaves out checked.
 */
package com.dormevia.zevercloud.model2;

public class BaseModel {
    public int code;
    public int index;
    public int total;
    public String message;
    public Object payload;
    public boolean checked = false;

    @Override
    public String toString() {
        return "" + code + ", " + index + ", " + total + ", " + message + ", " + payload;
    }
}
