/*
 * Shows civil ID details by binding CivilIdDetailsViewModel to the layout. The isEmpty extra
 * chooses how the model is built. When true, only civilId is forwarded, with empty strings and an
 * expiry of 0. Otherwise the name, idProofStatus and expiryDate extras are read as well.
 */
package com.evvato.sla.civilIdUpdate.activity

import android.app.Fragment
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.evvato.sla.R
import com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel
import com.evvato.sla.comman.BaseActivity
import com.evvato.sla.databinding.ActivityCivilIdDetailsBinding

class CivilIdDetailsActivity : BaseActivity() {
    override fun getCurrentFragment(): Fragment? {
        TODO("Not yet implemented")
    }
    private var mVm: CivilIdDetailsViewModel? = null
    private var mBinding: ActivityCivilIdDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_civil_id_details)
        val isEmptyDetails = intent.getBooleanExtra("isEmpty",false)
        val civilIdNumber  = intent.getStringExtra("civilId")
        if (isEmptyDetails){
            mVm = CivilIdDetailsViewModel(this, "", civilIdNumber, 0, isEmptyDetails, "")
        }else{
            val name  = intent.getStringExtra("name")
            val idProofStatus  = intent.getStringExtra("idProofStatus")
            // An absent expiryDate extra yields 0, the same value the empty case passes.
            val expiryDate  = intent.getLongExtra("expiryDate",0)
            mVm = CivilIdDetailsViewModel(this, name,civilIdNumber, expiryDate, isEmptyDetails, idProofStatus )
        }
        // The view model is bound only after it has been created on either branch.
        mBinding!!.vm = mVm
    }
}
