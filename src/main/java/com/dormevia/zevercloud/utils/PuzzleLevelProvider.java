/*
 * Holds a fixed table of five puzzle levels, built once in the private constructor of a singleton
 * that the JVM creates on the first getInstance call. Each level gets its own list of three
 * drawable ids, in the order complete, incomplete and puzzle image, plus its own target offset.
 * randomLevel hands out these shared level objects themselves, not copies, so any change a caller
 * makes to a returned level is seen by every later caller that receives it.
 */
package com.dormevia.zevercloud.utils;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.model.PuzzleLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PuzzleLevelProvider {

    /**
     * These two fields serve only as scratch space while the constructor fills the table;
     * afterwards they still point at level 5's list and object.
     */
    private List<Integer> imageIds = null;
    private Random random = null;
    private PuzzleLevel[] levels;
    private PuzzleLevel levelBuffer;

    private PuzzleLevelProvider(){
        random = new Random();
        levels = new PuzzleLevel[5];
        levelBuffer = new PuzzleLevel();
        // Level 1
        imageIds = new ArrayList<>();
        imageIds.add(R.drawable.completeimg_1);
        imageIds.add(R.drawable.incompleteimg_1);
        imageIds.add(R.drawable.puzzleimg_1);
        levelBuffer.setImageIds(imageIds);
        // Each level gets its own list and PuzzleLevel instance, and its own target offset.
        levelBuffer.setTargetOffset(60);
        levels[0] = levelBuffer;
        // Level 2
        levelBuffer = new PuzzleLevel();
        imageIds = new ArrayList<>();
        imageIds.add(R.drawable.completeimg_2);
        imageIds.add(R.drawable.incompleteimg_2);
        imageIds.add(R.drawable.puzzleimg_2);
        levelBuffer.setImageIds(imageIds);
        levelBuffer.setTargetOffset(68);
        levels[1] = levelBuffer;
        // Level 3
        levelBuffer = new PuzzleLevel();
        imageIds = new ArrayList<>();
        imageIds.add(R.drawable.completeimg_3);
        imageIds.add(R.drawable.incompleteimg_3);
        imageIds.add(R.drawable.puzzleimg_3);
        levelBuffer.setImageIds(imageIds);
        levelBuffer.setTargetOffset(72);
        levels[2] = levelBuffer;
        // Level 4
        levelBuffer = new PuzzleLevel();
        imageIds = new ArrayList<>();
        imageIds.add(R.drawable.completeimg_4);
        imageIds.add(R.drawable.incompleteimg_4);
        imageIds.add(R.drawable.puzzleimg_4);
        levelBuffer.setImageIds(imageIds);
        levelBuffer.setTargetOffset(40);
        levels[3] = levelBuffer;
        // Level 5
        levelBuffer = new PuzzleLevel();
        imageIds = new ArrayList<>();
        imageIds.add(R.drawable.completeimg_5);
        imageIds.add(R.drawable.incompleteimg_5);
        imageIds.add(R.drawable.puzzleimg_5);
        levelBuffer.setImageIds(imageIds);
        levelBuffer.setTargetOffset(53);
        levels[4] = levelBuffer;
    }

    private static class SingletonHolder {
        private static PuzzleLevelProvider instance = new PuzzleLevelProvider();
    }

    public static PuzzleLevelProvider getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * nextInt(levels.length) returns 0 to 4 with equal chance, so the same level can come back on
     * consecutive calls.
     */
    public PuzzleLevel randomLevel(){
        int index = random.nextInt(levels.length);
        return levels[index];
    }
}
