/*
 * Shows the screen after a civil ID upload, binding CivilIdUploadedSuccessfullyModel and a preview
 * image. The preview comes from the process-wide BitmapSingleton, so the preview only appears if a
 * bitmap was stored there before this screen opened.
 */
package com.evvato.sla.civilIdUpdate.activity

import android.app.Fragment
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.evvato.sla.R
import com.evvato.sla.civilIdUpdate.upload.BitmapSingleton
import com.evvato.sla.civilIdUpdate.viewModel.CivilIdUploadedSuccessfullyModel
import com.evvato.sla.comman.BaseActivity
import com.evvato.sla.databinding.ActivityCivilIdUploadedSuccessfullySubmitBinding

class CivilIdUploadedSuccessfullyActivity : BaseActivity() {
    private var mVm: CivilIdUploadedSuccessfullyModel? = null
    private var mBinding: ActivityCivilIdUploadedSuccessfullySubmitBinding? = null

    override fun getCurrentFragment(): Fragment? {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_civil_id_uploaded_successfully_submit)
        mVm = CivilIdUploadedSuccessfullyModel(this)
        mBinding!!.vm = mVm

        // No stored bitmap means there is no photo to preview, so the PDF icon is shown in its
        // place.
        if (BitmapSingleton.getInstance().getBitmap() ==null){
            mBinding!!.imageCivilId.setImageDrawable(getDrawable(R.drawable.ic_pdf_new))

        }else{
            mBinding!!.imageCivilId.setImageBitmap(BitmapSingleton.getInstance().getBitmap())
        }
    }
}
