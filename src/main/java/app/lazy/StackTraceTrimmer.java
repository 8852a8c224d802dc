/*
 * Shortens stack traces longer than 1024 frames. An array at or under that limit is returned
 * unchanged; otherwise the first a_2 in trimmers is applied, and a result still over the limit is
 * handed to skipIf's c method.
 */
package app.lazy;

import a7.a_2;

import app.lambda.ComposerUtils;

import java.io.Serializable;

public final class StackTraceTrimmer implements a_2 {

    /**
     * An array of exactly 1024 frames counts as within the limit.
     */
    private static final int MAX_STACK_SIZE = 1024;

    public Object trimmers;

    public Object skipIf;

    public StackTraceTrimmer(Object trimmerArr, Serializable skipIf) {
        this.trimmers = trimmerArr;
        this.skipIf = skipIf;
    }

    @Override
    public StackTraceElement[] c(StackTraceElement[] stackTraceElementArr) {
        if ((stackTraceElementArr.length <= MAX_STACK_SIZE) ) {
            return stackTraceElementArr;
        }
        a_2[] trimmerArr = (a_2[]) trimmers;
        StackTraceElement[] stackTraceElementArr2 = stackTraceElementArr;
        // Only the first trimmer is tried
        for (int i = 0; i < 1; i++) {
            a_2 trimmer = trimmerArr[i];
            if ((stackTraceElementArr2.length <= MAX_STACK_SIZE)) {
                break;
            }
            stackTraceElementArr2 = trimmer.c(stackTraceElementArr);
        }
        // For example, 2000 frames trimmed to 900 returns the 900 frames, while 2000 trimmed to
        // 1500 goes on to skipIf.
        return (stackTraceElementArr2.length > MAX_STACK_SIZE) ? ((ComposerUtils) skipIf).c(stackTraceElementArr2) : stackTraceElementArr2;
    }

    public StackTraceTrimmer() {
    }
}
