/*
 * Callbacks carrying a row position and a new float score, one for quality and one for weight.
 */
package com.norretix.shyc.base.interface_listener;

public interface EvaluateScoreChangeListener {
    void qualityScoreChange(int position, float degree);

    void weightScoreChange(int position, float degree);
}
