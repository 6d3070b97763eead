/*
 * Empty common supertype that most entity classes here extend; it declares no fields or behavior.
 */
package com.dormevia.zevercloud.entity;

public class BaseEntity {
}
