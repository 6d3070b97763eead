/*
 * Base activity that registers itself with AppManager for its lifetime. It gives subclasses a
 * Handler, bound to the looper of the thread that builds the activity, whose messages arrive at
 * onHandleMessage.
 */
package com.tc.library.component.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.tc.library.utils.AppManager;

import java.lang.ref.WeakReference;

/**
 * Activity 基类：登记到 AppManager，提供 handler，消息交给 onHandleMessage
 */
public abstract class SuperBaseActivity extends AppCompatActivity {

    protected Handler handler = new MessageHandler(this);

    /**
     * 弱引用持有 Activity，排队的消息不会让它无法回收
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<SuperBaseActivity> activityRef;

        MessageHandler(SuperBaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected, the weak reference yields null and the message
            // is dropped.
            SuperBaseActivity activity = activityRef.get();
            if (activity != null) {
                activity.onHandleMessage(msg);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removes every pending callback and message first, since a null token matches all of
        // them, so onHandleMessage cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 子类重写以处理发给 handler 的消息
     */
    protected void onHandleMessage(Message msg) {

    }
}
