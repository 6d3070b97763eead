/*
 * Shared base that gives subclasses data binding change notification through BaseObservable.
 */
package com.dormevia.zevercloud.model;

import android.databinding.BaseObservable;

public class BaseModel extends BaseObservable {

    public BaseModel() {

    }
}
