/*
 * Binds EnterCivilIdViewModel to its layout and lets the back image close the screen.
 */
package com.evvato.sla.civilIdUpdate.activity

import android.app.Fragment
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.evvato.sla.R
import com.evvato.sla.civilIdUpdate.viewModel.EnterCivilIdViewModel
import com.evvato.sla.comman.BaseActivity
import com.evvato.sla.databinding.ActivityEnterCivilIdBinding

class EnterCivilIdActivity : BaseActivity() {
    private var mVm: EnterCivilIdViewModel? = null
    private var mBinding: ActivityEnterCivilIdBinding? = null
    override fun getCurrentFragment(): Fragment? {
        TODO("Not yet implemented")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_enter_civil_id)
        mVm = EnterCivilIdViewModel(this)
        mBinding!!.vm = mVm
        // The binding field is null when the inflated layout has no imageBack view, so the click
        // listener is attached only when the view exists.
        if (mBinding?.imageBack != null){
            mBinding?.imageBack?.setOnClickListener{
                finish()
            }
        }
    }


}
