/*
 * Captures a civil ID photo with CameraView and returns it to the caller as an activity result.
 * The caller passes IMAGE_TYPE ("FRONT" or "BACK"), which picks both the on-screen hint and the
 * cache file name. A tap on the capture button takes a picture, and onPictureTaken decodes it to a
 * Bitmap. convertBitmapToFile then writes it as JPEG to the cache directory, wraps the file in
 * BitmapImageModel, and finishes with result code 5555 under "BITMAP_IMAGE". For FRONT the result
 * is set only after the user dismisses a flip-the-card dialog.
 */
package com.evvato.sla.civilIdUpdate.activity

import android.app.Fragment
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.evvato.sla.R
import com.evvato.sla.civilIdUpdate.upload.BitmapImageModel
import com.evvato.sla.comman.BaseActivity
import com.evvato.sla.utils.DialogHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class CameraCaptureActivity : BaseActivity() {
    override fun getCurrentFragment(): Fragment? {
        TODO("Not yet implemented")
    }
    /**
     * Set in onCreate and read again in convertBitmapToFile, so it must be set before any picture
     * is taken.
     */
    var imageType:String?=null
    /**
     * Read from the isFront extra; within this class it is only assigned.
     */
    var mIsFront : Boolean =false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_capture)
        // The launching intent must carry extras, or this line throws.
        imageType = intent.extras!!.getString("IMAGE_TYPE")
        mIsFront = intent.extras!!.getBoolean("isFront")
        // Binding the camera to this activity's lifecycle lets CameraView open and close the
        // camera with it.
        findViewById<CameraView>(R.id.captureImageCV)!!.setLifecycleOwner(this)
        findViewById<ImageView>(R.id.button_cancel)!!.setOnClickListener{
            finish()
        }
        // Kotlin's equals on a nullable String is safe, so a null or unknown type simply keeps the
        // layout's default hint.
        if (imageType.equals("FRONT")){
            runOnUiThread{
                findViewById<TextView>(R.id.msgTV)!!.text = getString(R.string.note_front)
            }
        }else if (imageType.equals("BACK")){
            runOnUiThread{
                findViewById<TextView>(R.id.msgTV)!!.text = getString(R.string.note_back)
            }

        }

        findViewById<FloatingActionButton>(R.id.caputureBtn)!!.setOnClickListener({
            findViewById<CameraView>(R.id.captureImageCV)!!.takePicture()
        })

        findViewById<CameraView>(R.id.captureImageCV)!!.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {

          // The bitmap arrives in a callback; a null bitmap is ignored, so no result is set and
          // the screen stays open.
          result.toBitmap {
              if (it != null) {
                  convertBitmapToFile(it)
              }
          }

            }
        })
    }
    /**
     * Builds the result in three steps: write the JPEG file, wrap it in the model, then return it,
     * with a dialog first for FRONT.
     */
    fun convertBitmapToFile(bitmap: Bitmap) {
        var tempFile: File? = null
        var fileName: String? = null
        if (imageType!=null && imageType.equals("FRONT")) {
            fileName = "CIVILID_FRONT"
        } else if (imageType!=null && imageType.equals("BACK")) {
            fileName = "CIVILID_BACK"
        }
        // The name is fixed per side, so each new capture of the same side overwrites the previous
        // file.
        tempFile = File(cacheDir, fileName)
        tempFile.createNewFile()
        val bos = ByteArrayOutputStream()
        // The image is compressed into memory at quality 50 (on the 0–100 scale) and then written
        // to the file in one call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
        val bitmapdata = bos.toByteArray()

        val fos = FileOutputStream(tempFile)
        fos.write(bitmapdata)
        fos.flush()
        fos.close()

        val bitmapImage = BitmapImageModel()
        bitmapImage.setBitmapFile(tempFile)
        val intent = Intent()
        intent.putExtra("BITMAP_IMAGE", bitmapImage)
        // FRONT defers setResult and finish to the dialog's button, so the user sees the flip note
        // before returning.
        if (imageType!=null && imageType.equals("FRONT")){
            var confirmationDialog = DialogHelper(this)
            confirmationDialog.setErrorDialog(getString(R.string.flip_id_card), getString(R.string.notr_flip_card), getString(R.string.btn_ok)) {
                confirmationDialog.dismissDialog()
                // The caller receives 5555 as the result code in onActivityResult, along with the
                // BITMAP_IMAGE extra.
                setResult(5555,intent)
                finish()
            }
        }else if (imageType!=null && imageType.equals("BACK")){
            setResult(5555,intent)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()

    }
}
