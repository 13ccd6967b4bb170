/*
 * Binds CivilIdSelectOptionViewModel to its layout, handing it this activity and the civilId
 * extra.
 */
package com.evvato.sla.civilIdUpdate.activity

import android.app.Fragment
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.evvato.sla.R
import com.evvato.sla.civilIdUpdate.viewModel.CivilIdSelectOptionViewModel
import com.evvato.sla.comman.BaseActivity
import com.evvato.sla.databinding.ActivityCivilIdSelectOptionBinding

class CivilIdSelectOptionActivity : BaseActivity() {
    private var mVm: CivilIdSelectOptionViewModel? = null
    private var mBinding: ActivityCivilIdSelectOptionBinding? = null

    override fun getCurrentFragment(): Fragment? {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_civil_id_select_option)
        // getStringExtra returns null when the extra is absent, and that null is passed straight
        // to the view model.
        val civilIdNumber  = intent.getStringExtra("civilId")
        mVm = CivilIdSelectOptionViewModel(this,civilIdNumber)
        mBinding!!.vm = mVm
    }


}
