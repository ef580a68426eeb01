/*
 * Tracks activities in push order in one shared Stack, so callers can finish a given activity,
 * finish everything above a named one, or read the newest. Entries stay until remove or one of the
 * finish methods drops them, so the stack matches the real activities only if callers keep it in
 * step.
 */
package com.norvedor.d

import android.annotation.SuppressLint
import android.app.Activity

import com.norvedor.base.BaseActivity

import java.util.LinkedList
import java.util.Stack

@SuppressLint("StaticFieldLeak")
object ActivityStack {
    /**
     * Nulls are accepted here. Index 0 holds the oldest push, and the last index is the top.
     */
    private val activities = Stack<Activity?>()

    /**
     * 入栈
     *
     * @param activity
     */
    fun push(activity: Activity?) {
        activities.add(activity)
    }

    /**
     * 给定一个Activity销毁
     *
     * @param activity
     */
    fun finishActivity(activity: Activity?) {
        if (activities.isEmpty()) {
            return
        }
        if (activity != null){
            // Stack.remove drops only the first equal entry, so an activity pushed twice leaves a
            // copy behind.
            activities.remove(activity)
            activity.finish()
        }
    }


    /**
     * 销毁栈中名称为 name 的 Activity 之上的所有 Activity
     */
    fun finishActivitiesAbove(name :String){
        if (activities.isEmpty()){
            return
        }

        // Targets are copied out first, because removing entries while walking the stack by index
        // would shift the later ones.
        val list = LinkedList<Activity?>()
        var flag = -1
        run loop@{
            // The walk stops at the lowest-index match, and every element must be a BaseActivity
            // or the cast throws. Example: with a stack of A, B, C, D and the name of B, flag
            // becomes 1 and C and D are finished.
            activities.forEachIndexed { index, activity ->
                if ((activity as BaseActivity).className == name){
                    flag = index
                    return@loop
                }
            }
        }
        if (flag != -1){
            for (index in flag+1 until activities.size){
                list.add(activities[index])
            }
            list.forEach {
                // A null entry above the matched activity throws here.
                it!!.finish()
                activities.remove(it)
            }

        }
        list.clear()

    }

    /**
     * 获取栈中的最后一个Activity
     */
    fun getTopActivity(): Activity? {
        // Returns the most recently pushed entry, or null when the stack is empty.
        return if (activities.isEmpty() || activities.size == 0 || activities.size < 1 ){
            null
        }else activities[activities.size - 1]
    }
    /**
     * Drops the entry without finishing the activity.
     */
    fun remove(activity: Activity?) {
        if (activities.isEmpty()) {
            return
        }
        activity?.let { activities.remove(it) }
    }

}
