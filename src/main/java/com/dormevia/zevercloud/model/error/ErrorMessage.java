/*
 * Two accessors for the wrapped exception; implementations decide what each returns.
 */
package com.dormevia.zevercloud.model.error;

/**
 * 界面显示的错误：包着原始异常，交给 ErrorMessageResolver 翻译成文字
 */
public interface ErrorMessage {

    Exception getError();

    Exception getException();
}
