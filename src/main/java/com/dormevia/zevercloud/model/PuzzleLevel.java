/*
 * Plain holder for one puzzle level; nothing checks the list length or the offset range, and
 * getImageResIds hands back the stored list itself rather than a copy.
 */
package com.dormevia.zevercloud.model;

import java.util.List;

/**
 * 滑块拼图的一关：三张图（完整图、缺口图、拼块）和拼块的目标位置
 */
public class PuzzleLevel {

    private List<Integer> imageResIds;
    private int targetOffset;

    public List<Integer> getImageResIds() {
        return imageResIds;
    }

    public void setImageIds(List<Integer> imageResIds) {
        this.imageResIds = imageResIds;
    }

    public int getTargetOffset() {
        return targetOffset;
    }

    /**
     * PuzzleLevelProvider 以此设定拼块的目标位置
     */
    public void setTargetOffset(int targetOffset) {
        this.targetOffset = targetOffset;
    }
}
