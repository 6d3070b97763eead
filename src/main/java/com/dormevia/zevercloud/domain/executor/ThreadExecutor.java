package com.dormevia.zevercloud.domain.executor;

import java.util.concurrent.Executor;

/**
 * 后台线程池：用例在此执行（execute(Runnable)）
 */
public interface ThreadExecutor extends Executor {
}
