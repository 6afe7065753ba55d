/*
 * A multiple-choice option that also holds a sound resource and forwards clicks on its sound
 * control to a listener.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.data;

public class SoundOptionAnswer extends OptionAnswer {

    private int mSoundResourceId;
    private OnSoundListener mOnSoundListener;

    public SoundOptionAnswer(String answer, int soundResourceId, OnSoundListener onSoundListener){
        super(answer);
        mSoundResourceId = soundResourceId;
        mOnSoundListener = onSoundListener;
    }

    public void onSoundClicked(){
        // With a null listener the click does nothing.
        if (mOnSoundListener!=null){
            mOnSoundListener.onPlaySound(mSoundResourceId);
        }
    }

}
