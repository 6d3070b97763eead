/*
 * Declares nothing of its own, so it behaves exactly like BaseModel.
 */
package com.dormevia.zevercloud.model2;

public class ResultModel extends BaseModel {
}
