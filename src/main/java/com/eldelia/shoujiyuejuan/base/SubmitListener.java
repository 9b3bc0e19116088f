/*
 * Callbacks for a changed score, given as text, and for submitting the total score.
 */
package com.eldelia.shoujiyuejuan.base;

public interface SubmitListener {
    void onUpdateScore(String score);
    void onSubmitScore(double allScore);
}
