/*
 * Lazily creates one shared ActivityStack through getInstance, which checks the static instance
 * and then checks it again under the class lock before constructing.
 */
package app.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理
 */
public final class ActivityStack {
    public static Stack<Activity> activities;
    public static ActivityStack instance = null;

    /**
     * 双重检查加锁 得到一个实例
     * @return ActivityStack
     */
    public static ActivityStack getInstance()
    {
        if(instance==null)
        {
            synchronized(ActivityStack.class)
            {
                // The second check stops a thread that was waiting on the lock from creating
                // another instance.
                if(instance==null)
                {
                    instance=new ActivityStack();
                }
            }

        }

        return instance;
    }


}
