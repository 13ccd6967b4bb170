/*
 * Lets the user supply an identity document and submits it as a single file. There are two flows:
 * front and back sides, or one mobile-ID image, and each can come from the in-app camera or a file
 * picker. Each capture or pick returns through onActivityResult, keyed by request code. It stores
 * a decoded Bitmap, or a PDF placeholder icon plus the picked Uri, in the front, back or mobile
 * fields. checkBtnEnableORNot has to run after each such change, because it copies those fields
 * into the card visibility and the view model's isBtnEnabled flag. On submit, picked PDFs go
 * through PdfUtils, and bitmaps are stacked and written as a PNG; the result's path goes to
 * BitmapSingleton and the file to makeDocumentInitApiCall.
 */
package com.evvato.sla.civilIdUpdate.activity

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.app.Dialog
import android.app.Fragment
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.evvato.sla.R
import com.evvato.sla.civilIdUpdate.upload.BitmapImageModel
import com.evvato.sla.civilIdUpdate.upload.BitmapSingleton
import com.evvato.sla.civilIdUpdate.upload.CameraHandlerEnum
import com.evvato.sla.civilIdUpdate.upload.FileManagerListener
import com.evvato.sla.civilIdUpdate.upload.FileUtils
import com.evvato.sla.civilIdUpdate.upload.ImagePagerAdapter
import com.evvato.sla.civilIdUpdate.upload.PdfUtils
import com.evvato.sla.civilIdUpdate.viewModel.CivilIdPhysicalIdSubmitModel
import com.evvato.sla.comman.BaseActivity
import com.evvato.sla.databinding.ActivityCivilIdUploadSubmitBinding
import com.evvato.sla.utils.AppUtils
import com.evvato.sla.utils.DialogHelper
import com.viewpagerindicator.CirclePageIndicator

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Capture state lives in the fields below. In the two-sided flow, submit is enabled only once
 * frontBitmap and backBitmap are both set. In the mobile flow, mobileBitmap alone decides it.
 */
class CivilIdUploadSubmitActivity : BaseActivity() {
    private var mBinding: ActivityCivilIdUploadSubmitBinding? = null
    private var mVm: CivilIdPhysicalIdSubmitModel? = null
    /**
     * When true, initGallery(Boolean) filters the picker to application/pdf. It is set after a
     * front PDF is picked, so the following back picker offers PDFs only.
     */
    var isPDFOnly = false
    /**
     * These bitmaps feed the card previews and the stacked PNG on submit. When a side came from a
     * PDF, its bitmap holds only the placeholder icon, not the document's pages.
     */
    var frontBitmap: Bitmap? = null
    var backBitmap: Bitmap? = null
    var mobileBitmap: Bitmap? = null
    /**
     * Read once from the intent in onCreate. It selects single-image mode, which changes the
     * visible cards, the retake target and the submit path.
     */
    var isMobile: Boolean = false
    /**
     * Checked before opening the camera on API levels below 33, where storage write is requested
     * together with the camera.
     */
    private val permissions = arrayOf(
        WRITE_EXTERNAL_STORAGE,
        CAMERA
    )
    /**
     * Used instead of permissions on API 33 (TIRAMISU) and above, where reading media images is
     * its own permission.
     */
    private val permissions13 = arrayOf(
        READ_MEDIA_IMAGES,
        CAMERA
    )
    /**
     * Non-null only when that side was picked as a PDF. Submit prefers these Uris over the
     * bitmaps.
     */
    var frontPdfUri: Uri? = null
    var backPdfUri: Uri? = null
    var mobilePdfUri: Uri? = null

    /**
     * Base64 strings added by the 6666 result. The other result handlers clear this list after
     * storing a new capture.
     */
    val imageList = ArrayList<String>()
    /**
     * Request codes for the front and back gallery pickers. They must stay distinct from the codes
     * 2222, 4444, 5555, 6666 and 8888 used in onActivityResult.
     */
    val FRONT_IMAGE = 1
    val BACK_IMAGE = 2

    /**
     * Inflates the layout and shows only the empty upload cards for the chosen mode. It then
     * creates the view model with the civilId extra and wires the card and submit clicks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this@CivilIdUploadSubmitActivity, R.layout.activity_civil_id_upload_submit)
        // Null when the extra is absent; it is passed to the view model unchanged.
        val civilId: String? = intent.getStringExtra("civilId")
        isMobile = intent.getBooleanExtra("isMobile", false)

        if (mBinding != null) {
           // Both modes start with every filled card hidden. checkBtnEnableORNot later swaps an
           // empty card for its filled twin once the matching bitmap exists.
           if (isMobile) {
               mBinding?.cardFront?.visibility = View.GONE
               mBinding?.cardFrontFill?.visibility = View.GONE
               mBinding?.cardBack?.visibility = View.GONE
               mBinding?.cardBackFill?.visibility = View.GONE
               mBinding?.cardMobile?.visibility = View.VISIBLE
               mBinding?.cardMobileFill?.visibility = View.GONE
               mBinding?.textUploadTitle?.text = getString(R.string.mobile_id)
               mBinding?.textNote?.text = getString(R.string.note_mobile_id_submit)
           } else {
               mBinding?.cardFront?.visibility = View.VISIBLE
               mBinding?.cardFrontFill?.visibility = View.GONE
               mBinding?.cardBack?.visibility = View.VISIBLE
               mBinding?.cardBackFill?.visibility = View.GONE
               mBinding?.cardMobile?.visibility = View.GONE
               mBinding?.cardMobileFill?.visibility = View.GONE
               mBinding?.textUploadTitle?.text = getString(R.string.civil_id)
               mBinding?.textNote?.text = getString(R.string.note_civil_id_submit)
           }
        }

        // Assigned to the layout's vm variable, so the layout can read view-model state such as
        // isBtnEnabled.
        mVm = CivilIdPhysicalIdSubmitModel(this, civilId)
        mBinding!!.vm = mVm

        // Tapping an empty side card clears both sides and both PDF Uris, so a new capture starts
        // again from the front.
        mBinding?.cardFront?.setOnClickListener {
            frontBitmap = null
            backBitmap = null
            frontPdfUri = null
            backPdfUri = null
            initCamera(CameraHandlerEnum.front.toString())
        }

        mBinding?.cardBack?.setOnClickListener {
            frontBitmap = null
            backBitmap = null
            frontPdfUri = null
            backPdfUri = null
            initCamera(CameraHandlerEnum.front.toString())
        }

        // The mobile card touches only the mobile state and opens the chooser in single mode.
        mBinding?.cardMobile?.setOnClickListener {
            mobileBitmap = null
            mobilePdfUri = null
            initCamera(CameraHandlerEnum.single.toString())
        }

        // With a front but no back yet, only the front is previewed. Once both exist, the pager
        // shows the two sides.
        mBinding?.cardFrontFill?.setOnClickListener {
            if(backBitmap == null) {
                frontBitmap?.let { showSingleBitmapDialog(it) }
            } else {
                showListDialog(listOf(frontBitmap, backBitmap))
            }
        }

        mBinding?.cardBackFill?.setOnClickListener {
            // ImagePagerAdapter receives the list exactly as built, including any null entry.
            showListDialog(listOf(frontBitmap, backBitmap))
        }

        mBinding?.cardMobileFill?.setOnClickListener {
            mobileBitmap?.let { showSingleBitmapDialog(it) }
        }

        // Builds one upload file from the current state and hands it to BitmapSingleton and the
        // view model. On IOException the error is only printed and nothing is sent.
        mBinding?.buttonSubmit?.setOnClickListener {
            if (isMobile) {
                // A picked PDF takes priority over the placeholder bitmap in mobileBitmap.
                // Otherwise the single bitmap is written as a PNG.
                if (mobilePdfUri != null) {
                    // PdfUtils.getOutputUri supplies the destination for the copied PDF.
                    val outputUri = PdfUtils.getOutputUri(this)

                    try {
                        val outputFile = PdfUtils.savePdfFiles(mobilePdfUri, outputUri, this)
                        BitmapSingleton.getInstance().setBitmap(outputFile.absolutePath, this)
                        mVm?.makeDocumentInitApiCall(outputFile)
                    } catch (e: IOException) {
                        System.err.println("Error merging PDF files: ${e.message}")
                    }
                } else {
                    // Each submit gets a fresh name, so a repeated submit never writes over the
                    // earlier PNG.
                    val uniqueFileName = generateUniqueFileName()
                    try {
                        val finalImageFile = FileUtils.bitmapToFile(this@CivilIdUploadSubmitActivity, mobileBitmap, uniqueFileName)
                        BitmapSingleton.getInstance().setBitmap(finalImageFile.absolutePath, this@CivilIdUploadSubmitActivity)
                        mVm?.makeDocumentInitApiCall(finalImageFile)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                // The PDF merge needs both Uris. If only one side is a PDF, the else branch stacks
                // that side's placeholder icon with the other image instead.
                if (frontPdfUri != null && backPdfUri != null) {
                    val outputUri = PdfUtils.getOutputUri(this)

                    try {
                        val outputFile = PdfUtils.mergeAndSavePdfFiles(frontPdfUri, backPdfUri, outputUri, this)
                        BitmapSingleton.getInstance().setBitmap(outputFile.absolutePath, this)
                        mVm?.makeDocumentInitApiCall(outputFile)
                    } catch (e: IOException) {
                        System.err.println("Error merging PDF files: ${e.message}")
                    }
                } else {
                    // Stacking needs both bitmaps; otherwise null is passed on to
                    // FileUtils.bitmapToFile.
                    val finalBitmap = if (frontBitmap != null && backBitmap != null) {
                        combineBitmapsVertically(frontBitmap!!, backBitmap!!)
                    } else {
                        null
                    }

                    val uniqueFileName = generateUniqueFileName()
                    try {
                        val finalImageFile = FileUtils.bitmapToFile(this@CivilIdUploadSubmitActivity, finalBitmap, uniqueFileName)
                        BitmapSingleton.getInstance().setBitmap(finalImageFile.absolutePath, this@CivilIdUploadSubmitActivity)
                        mVm?.makeDocumentInitApiCall(finalImageFile)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Produces a name like merge_image_<8-digit date>_<6-digit time>_<36-char UUID>.png. The UUID
     * keeps two submits within the same second apart.
     */
    private fun generateUniqueFileName(): String {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val uniqueId = UUID.randomUUID().toString()
        return "merge_image_${timeStamp}_$uniqueId.png"
    }

    /**
     * The result takes bitmap1's width and config, with bitmap2 drawn directly under it. For
     * example, a 1000x600 front over an 800x500 back gives 1000x1100, with the back starting at
     * y=600 and its right 200 px left blank. The !! on config throws if bitmap1 reports no config.
     */
    fun combineBitmapsVertically(bitmap1: Bitmap, bitmap2: Bitmap): Bitmap {
        val width = bitmap1.width
        val height = bitmap1.height + bitmap2.height

        val combinedBitmap = Bitmap.createBitmap(width, height, bitmap1.config!!)
        val canvas = Canvas(combinedBitmap)
        canvas.drawBitmap(bitmap1, 0f, 0f, null)
        canvas.drawBitmap(bitmap2, 0f, bitmap1.height.toFloat(), null)

        return combinedBitmap
    }

    /**
     * Shows both sides full screen in a pager with page dots. Retake resets the two-sided state
     * and refreshes the cards, then reopens the source chooser for the front.
     */
    private fun showListDialog(bitmapList: List<Bitmap?>) {
        val dialog = Dialog(this@CivilIdUploadSubmitActivity)
        dialog.setContentView(R.layout.dialog_retake_image_list)

        // The !! makes a layout without these ids fail at once rather than later in a click.
        val viewPager = dialog.findViewById<ViewPager>(R.id.viewPager)!!
        val indicator = dialog.findViewById<CirclePageIndicator>(R.id.indicator)!!
        val btnOk = dialog.findViewById<Button>(R.id.button_ok)!!
        val btnRetake = dialog.findViewById<Button>(R.id.button_re_take_image)!!

        val adapter = ImagePagerAdapter(bitmapList)
        viewPager.adapter = adapter
        indicator.setViewPager(viewPager)

        btnOk.setOnClickListener {
            dialog.dismiss()
        }

        btnRetake.setOnClickListener {
            frontBitmap = null
            backBitmap = null
            frontPdfUri = null
            backPdfUri = null
            // Runs before dismiss so the cards and submit flag already show the cleared state,
            // even if the user then cancels the chooser.
            checkBtnEnableORNot()
            dialog.dismiss()
            initCamera(CameraHandlerEnum.front.toString())
        }

        // A transparent window background lets the dialog layout draw its own frame across the
        // whole screen.
        dialog.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        dialog.show()
    }

    /**
     * Previews a single image. Retake resets either the mobile state or both sides, depending on
     * isMobile, and reopens the matching chooser.
     */
    private fun showSingleBitmapDialog(bitmap: Bitmap) {
        val dialog = Dialog(this@CivilIdUploadSubmitActivity)
        dialog.setContentView(R.layout.dialog_retake_image_single)

        val imageView = dialog.findViewById<ImageView>(R.id.dialogImage)!!
        val btnOk = dialog.findViewById<Button>(R.id.button_ok)!!
        val btnRetake = dialog.findViewById<Button>(R.id.button_re_take_image)!!

        imageView.setImageBitmap(bitmap)

        btnOk.setOnClickListener {
            dialog.dismiss()
        }

        btnRetake.setOnClickListener {
            if (isMobile) {
                mobileBitmap = null
                mobilePdfUri = null
                checkBtnEnableORNot()
                dialog.dismiss()
                initCamera(CameraHandlerEnum.single.toString())
            } else {
                frontBitmap = null
                backBitmap = null
                frontPdfUri = null
                backPdfUri = null
                checkBtnEnableORNot()
                dialog.dismiss()
                initCamera(CameraHandlerEnum.front.toString())
            }
        }

        dialog.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        dialog.show()
    }

    /**
     * This keeps the submit flag and the empty/filled card pairs in step with the bitmap fields.
     * It must be called after any change to frontBitmap, backBitmap or mobileBitmap.
     */
    fun checkBtnEnableORNot() {
        // Copied to a local so every branch below works on the same binding reference.
        val binding = mBinding

        // In mobile mode the submit flag and the mobile card pair both follow mobileBitmap alone.
        if (isMobile) {
            if (mobileBitmap != null) {
                mVm?.isBtnEnabled?.set(true)
            } else {
                mVm?.isBtnEnabled?.set(false)
            }

            if (mobileBitmap != null) {
                binding?.cardMobileFill?.visibility = View.VISIBLE
                binding?.cardMobile?.visibility = View.GONE
                binding?.imageCivilIdMobileUpload?.setImageBitmap(mobileBitmap)
            } else {
                binding?.cardMobileFill?.visibility = View.GONE
                binding?.cardMobile?.visibility = View.VISIBLE
            }
        } else {
            // In two-sided mode submit needs both sides, while each card pair follows its own
            // bitmap. For example, a front-only state shows a filled front card, an empty back
            // card and disabled submit.
            if (frontBitmap != null && backBitmap != null) {
                mVm?.isBtnEnabled?.set(true)
            } else {
                mVm?.isBtnEnabled?.set(false)
            }

            if (frontBitmap != null) {
                binding?.cardFrontFill?.visibility = View.VISIBLE
                binding?.cardFront?.visibility = View.GONE
                binding?.imageUploadFront?.setImageBitmap(frontBitmap)
            } else {
                binding?.cardFrontFill?.visibility = View.GONE
                binding?.cardFront?.visibility = View.VISIBLE
            }

            if (backBitmap != null) {
                binding?.cardBackFill?.visibility = View.VISIBLE
                binding?.cardBack?.visibility = View.GONE
                binding?.imageUploadBack?.setImageBitmap(backBitmap)
            } else {
                binding?.cardBackFill?.visibility = View.GONE
                binding?.cardBack?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns false at the first permission that is not granted, using the list that matches the
     * running API level.
     */
    private fun arePermissionsEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (permission in permissions13) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false
            }
        } else {
            for (permission in permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false
            }
        }
        return true
    }

    /**
     * Requests only the missing permissions, under code 101, which onRequestPermissionsResult
     * handles. Nothing reopens the camera after a grant, so the user has to tap again.
     */
    private fun requestMultiplePermissions() {
        val remainingPermissions: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (permission in permissions13) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    remainingPermissions.add(permission)
                }
            }
        } else {
            for (permission in permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    remainingPermissions.add(permission)
                }
            }
        }
        requestPermissions(remainingPermissions.toTypedArray(), 101)
    }

    /**
     * Shows DialogHelper's camera/gallery chooser. cameraType is a CameraHandlerEnum name that
     * routes the choice, and each callback dismisses the chooser first.
     */
    fun initCamera(cameraType: String) {
        val dialogHelper = DialogHelper(this)
        dialogHelper.setFileManagerDialog(
            object : FileManagerListener {
                override fun onCameraClicked() {
                    dialogHelper.dismissDialog()
                    onCameraSelected(cameraType)
                }

                override fun onGalleryClicked() {
                    dialogHelper.dismissDialog()
                    // Callers pass toString() values while these checks use .name. The two match
                    // only while the enum keeps its default toString.
                    if (cameraType == CameraHandlerEnum.both.name) {
                        // No gallery flow for both sides together
                    } else if (cameraType == CameraHandlerEnum.front.name) {
                        // The front gallery choice skips the prompt and opens the picker under
                        // FRONT_IMAGE.
                        showGalleryPickUpMsgForFront(true)
                    } else if (cameraType == CameraHandlerEnum.back.name) {
                        showGalleryPickUpMsgForBack(true)
                    } else if (cameraType == CameraHandlerEnum.single.name) {
                        initGallery()
                    }
                }

                override fun onDismissClicked() {
                    dialogHelper.dismissDialog()
                }
            }
        )
    }

    /**
     * A prompt that cannot be cancelled by tapping outside, shown before the back picker. The
     * FRONT_IMAGE handler passes false, so Proceed opens the picker under BACK_IMAGE.
     */
    fun showGalleryPickUpMsgForBack(isFront: Boolean) {
        val alertDialog = AlertDialog.Builder(this@CivilIdUploadSubmitActivity)
        alertDialog.setMessage(
            Html.fromHtml(
                "Please select civil id back image."
            )
        )
        alertDialog.setCancelable(false)
        alertDialog.setNegativeButton(
            resources.getString(R.string.btn_cancel)
        ) { dialog: DialogInterface?, which: Int -> isPDFOnly = false }
        alertDialog.setPositiveButton(
            resources.getString(R.string.btn_proceed)
        ) { dialog: DialogInterface?, which: Int -> initGallery(isFront) }
        alertDialog.show()
    }

    /**
     * Opens the picker at once, with no prompt.
     */
    fun showGalleryPickUpMsgForFront(isFront: Boolean) {
        initGallery(isFront)
    }

    /**
     * The mobile-flow picker accepts any MIME type. Type and size are checked in the 8888 result
     * handler.
     */
    fun initGallery() {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "*/*"
        startActivityForResult(
            Intent.createChooser(intent, "Select File"),
            8888)
    }

    /**
     * isPDFOnly wins; otherwise the back picker offers images only and the front any type. For
     * example, after a front PDF, isPDFOnly is true and the back picker filters to
     * application/pdf.
     */
    fun initGallery(isFront: Boolean) {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        if (isPDFOnly) {
            intent.type = "application/pdf"
        } else if (!isFront) {
            intent.type = "image/*"
        } else {
            intent.type = "*/*"
        }
        // The request code picks which onActivityResult branch stores the result: FRONT_IMAGE
        // fills the front, BACK_IMAGE the back.
        if (isFront) {
            startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                FRONT_IMAGE
            )
        } else {
            startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                BACK_IMAGE
            )
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so the camera opens directly. From API
     * 23 on, missing permissions are requested instead of opening the camera.
     */
    internal fun onCameraSelected(cameraType: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (arePermissionsEnabled()) {
                if (cameraType == CameraHandlerEnum.both.name) {
                    // No camera flow for both sides together
                } else if (cameraType == CameraHandlerEnum.front.name) {
                    // Front and back both start at the front capture. The back capture is chained
                    // from the 5555 result.
                    openFrontCamera()
                } else if (cameraType == CameraHandlerEnum.back.name) {
                    openFrontCamera()
                } else if (cameraType == CameraHandlerEnum.single.name) {
                    openSingleCamera()
                }
            } else {
                requestMultiplePermissions()
            }
        } else {
            if (cameraType == CameraHandlerEnum.both.name) {
                // No camera flow for both sides together
            } else if (cameraType == CameraHandlerEnum.front.name) {
                openFrontCamera()
            } else if (cameraType == CameraHandlerEnum.back.name) {
                openFrontCamera()
            }
        }
    }

    /**
     * Launches CameraCaptureActivity with IMAGE_TYPE FRONT under 5555. Its result is expected to
     * carry a BitmapImageModel in the BITMAP_IMAGE extra.
     */
    private fun openFrontCamera() {
        val intent = Intent(this@CivilIdUploadSubmitActivity, CameraCaptureActivity::class.java)
        intent.putExtra("IMAGE_TYPE", "FRONT")
        try {
            startActivityForResult(intent, 5555)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Launched with IMAGE_TYPE BACK under 4444, only from the 5555 handler once a front capture
     * has been stored.
     */
    private fun openBackCamera() {
        val intent = Intent(this, CameraCaptureActivity::class.java)
        intent.putExtra("IMAGE_TYPE", "BACK")
        try {
            startActivityForResult(intent, 4444)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses IMAGE_TYPE BACK with isFront false, under 2222, whose handler fills mobileBitmap.
     */
    private fun openSingleCamera() {
        val intent = Intent(this, CameraCaptureActivity::class.java)
        intent.putExtra("IMAGE_TYPE", "BACK")

        intent.putExtra("isFront", false)
        try {
            startActivityForResult(intent, 2222)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * recreate() builds a new instance and runs onCreate again, so the fields declared here start
     * over at their initial values.
     */
    fun reloadActivity() {
        recreate()
    }

    @Throws(IOException::class)
    fun fileFromContentUri(contentUri: Uri): File {
        // Preparing Temp file name
        val fileExtension = getFileExtension(contentUri)
        // The name is made of the Date's toString text plus the mapped extension. For example,
        // application/pdf yields a name ending in .pdf, and a type with no mapping yields no
        // extension.
        val fileName = "temp_file" + Calendar.getInstance().getTime() + (if (fileExtension != null) ".$fileExtension" else "")

        // Creating Temp file
        val tempFile = File(cacheDir, fileName)
        // If a file with this name already exists, createNewFile returns false and the stream
        // below truncates and rewrites it.
        tempFile.createNewFile()

        try {
            val oStream = FileOutputStream(tempFile)

            val inputStream = contentResolver.openInputStream(contentUri)

            // A null stream leaves the temp file empty, but it is still flushed, closed and
            // returned.
            if (inputStream != null) {
                copy(inputStream, oStream)
                inputStream.close()
            }

            oStream.flush()
            oStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tempFile
    }

    private fun getFileExtension(uri: Uri): String? {
        // The extension is looked up from the MIME type the resolver reports. A type with no
        // mapping gives null, which the caller turns into no suffix.
        val fileType = contentResolver.getType(uri)
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType)
    }

    @Throws(IOException::class)
    private fun copy(`in`: InputStream, out: OutputStream) {
        // Copies in 8 KB chunks until read returns a non-positive count, which marks the end of
        // the stream.
        val buffer = ByteArray(1024 * 8)
        var read: Int
        while ((`in`.read(buffer).also { read = it }) > 0) {
            out.write(buffer, 0, read)
        }
    }

    override fun getCurrentFragment(): Fragment? {
        // This screen hosts no fragment, so it reports none to BaseActivity.
        return null
    }

    /**
     * Dispatches on request code; resultCode is not checked. A cancelled picker or camera usually
     * returns null data, which the !! turns into an exception that the branch's catch prints.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Takes the Bitmap from the data extra and stores it Base64-encoded in imageList.
        if (requestCode == 6666) {
            if (data != null) {
                val extras = data.extras
                val imageBitmap = extras!!.get("data") as Bitmap?
                if (imageBitmap != null) {
                    val imagePath = AppUtils.bitmapToBase64(imageBitmap)
                    imageList.add(imagePath)
                }
            }
        } else if (requestCode == 5555) {
            // Rebuilds the front capture from the file path in BitmapImageModel. If any piece is
            // missing, bitmap stays null and the state is left as it was.
            var bitmap: Bitmap? = null
            try {
                val extras = data!!.extras
                val imageModel = extras!!["BITMAP_IMAGE"] as BitmapImageModel?
                bitmap = BitmapFactory.decodeFile(imageModel!!.bitmapFile!!.path)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (bitmap != null) {
                frontBitmap = bitmap
                // The back is cleared so submit stays disabled until the 4444 result brings a new
                // back.
                backBitmap = null
                checkBtnEnableORNot()
                Log.d("kkkk", "photobitmap11")
                if (imageList.size > 0) {
                    imageList.clear()
                }

                // Its result comes back under request code 4444 and fills backBitmap.
                openBackCamera()
            }
        } else if (requestCode == FRONT_IMAGE) {
            // Handles the front gallery pick: checks type and size, then stores either an image or
            // a PDF placeholder before prompting for the back.
            try {
                val selectedImageUri = data!!.data
                val path: String = selectedImageUri.toString()
                var selectedImagePath: String? = null
                var myFile: File? = null

                // Reads DISPLAY_NAME only for content Uris; the finally block closes the cursor.
                if (path.startsWith("content://")) {
                    var cursor: Cursor? = null
                    try {
                        cursor = getContentResolver().query(selectedImageUri!!, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val displayName: String? =
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            selectedImagePath = displayName
                        }
                    } finally {
                        cursor!!.close()
                    }
                }

                myFile = File(path, selectedImagePath)
                // The type is judged from the cached copy's name, whose extension comes from the
                // MIME type, and each fileFromContentUri call writes another copy to cacheDir. For
                // example, image/png passes, while image/webp yields .webp and is rejected.
                if (fileFromContentUri(selectedImageUri!!).toString().contains(".pdf") || fileFromContentUri(selectedImageUri).toString().contains(".png")
                    || fileFromContentUri(selectedImageUri).toString().contains(".jpg") || fileFromContentUri(selectedImageUri).toString().contains(".jpeg")) {

                } else {
                    AppUtils.showSnackBar(this, "Please select PDF, PNG, JPG file only")
                    return
                }

                // The size is in whole KB. A 5,119,999-byte file gives 4999 and is accepted;
                // 5,120,000 bytes gives 5000 and is rejected.
                val size: Int = (fileFromContentUri(selectedImageUri).length()/1024).toInt()
                if (size < 5000) {

                } else {
                    AppUtils.showSnackBar(this, "Size of the file can not be greater than 5 MB")
                    return
                }

                // A PDF cannot be decoded as a bitmap, so a placeholder icon is shown instead. The
                // Uri is kept in frontPdfUri so that submit can merge the original PDF.
                if (fileFromContentUri(selectedImageUri).toString()
                        .contains(".pdf")
                ) {
                    // Setting this flag makes the back-side picker opened next accept only PDFs.
                    // It is cleared when the back prompt is cancelled and after BACK_IMAGE
                    // handling, a cancelled back picker included.
                    isPDFOnly = true
                    try {
                        // The placeholder is the ic_pdf_new drawable rendered at its intrinsic
                        // size.
                        val pdfDrawable = getDrawable(R.drawable.ic_pdf_new)
                        val bitmap: Bitmap? = drawableToBitmap(pdfDrawable!!)
                        if (bitmap != null) {
                            Log.d("kkkk", "pdf received22")
                            frontPdfUri = selectedImageUri
                            backPdfUri = null
                            frontBitmap = bitmap
                            backBitmap = null
                            checkBtnEnableORNot()
                            if (imageList.size > 0) {
                                imageList.clear()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Non-PDF files are decoded from the cached copy. A null decode leaves the
                    // state unchanged.
                    val file = fileFromContentUri(selectedImageUri)
                    if (file.exists()) {
                        try {
                            val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
                            System.out.println(myBitmap)
                            if (myBitmap != null) {
                                Log.d("kkkk", "photobitmap33")
                                frontBitmap = myBitmap
                                backBitmap = null
                                checkBtnEnableORNot()
                                if (imageList.size > 0) {
                                    imageList.clear()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Reached after both branches, even when decoding failed, so the back prompt
                // appears next either way.
                showGalleryPickUpMsgForBack(false)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == BACK_IMAGE) {
            // Handles the back gallery pick with the same type and size checks as the front.
            try {
                val selectedImageUri = data!!.data
                val path: String = selectedImageUri.toString()
                var selectedImagePath: String? = null
                var myFile: File? = null

                if (path.startsWith("content://")) {
                    var cursor: Cursor? = null
                    try {
                        cursor = getContentResolver().query(selectedImageUri!!, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val displayName: String? =
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            selectedImagePath = displayName
                        }
                    } finally {
                        cursor!!.close()
                    }
                }

                myFile = File(path, selectedImagePath)
                if (fileFromContentUri(selectedImageUri!!).toString().contains(".pdf") || fileFromContentUri(selectedImageUri).toString().contains(".png")
                    || fileFromContentUri(selectedImageUri).toString().contains(".jpg") || fileFromContentUri(selectedImageUri).toString().contains(".jpeg")) {

                } else {
                    AppUtils.showSnackBar(this, "Please select PDF, PNG, JPG file only")
                    return
                }

                val size: Int = (fileFromContentUri(selectedImageUri).length()/1024).toInt()
                if (size < 5000) {

                } else {
                    AppUtils.showSnackBar(this, "Size of the file can not be greater than 5 MB")
                    return
                }

                if (fileFromContentUri(selectedImageUri).toString()
                        .contains(".pdf")
                ) {
                    this.isPDFOnly = true
                    try {
                        val pdfDrawable = getDrawable(R.drawable.ic_pdf_new)
                        val bitmap: Bitmap? = drawableToBitmap(pdfDrawable!!)
                        if (bitmap != null) {
                            Log.d("kkkk", "pdf received44")
                            // frontBitmap is left as it is here, so the front choice survives.
                            // The placeholder fills the back card and can enable submit.
                            backPdfUri = selectedImageUri
                            // In the PDF branch the placeholder icon stands in for the back's
                            // preview.
                            backBitmap = bitmap
                            checkBtnEnableORNot()
                            if (imageList.size > 0) {
                                imageList.clear()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val file = fileFromContentUri(selectedImageUri)
                    if (file.exists()) {
                        try {
                            // Decodes the back image from the cached copy.
                            val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
                            System.out.println(myBitmap)
                            if (myBitmap != null) {
                                Log.d("kkkk", "photobitmap55")
                                // Only the back is replaced; the front chosen earlier stays as it
                                // was.
                                backBitmap = myBitmap
                                checkBtnEnableORNot()
                                if (imageList.size > 0) {
                                    imageList.clear()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                this.isPDFOnly = false
            } catch (e: Exception) {
                e.printStackTrace()
                this.isPDFOnly = false
            }

        } else if (requestCode == 4444) {
            // Fills the back from the chained back capture. Submit becomes enabled if the front is
            // also present.
            var bitmap: Bitmap? = null
            try {
                val extras = data!!.extras
                val imageModel = extras!!["BITMAP_IMAGE"] as BitmapImageModel?

                bitmap = BitmapFactory.decodeFile(imageModel!!.bitmapFile!!.path)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (bitmap != null) {
                backBitmap = bitmap
                checkBtnEnableORNot()
                Log.d("kkkk", "photobitmap66")
                if (imageList.size > 0) {
                    imageList.clear()
                }
            }
        } else if (requestCode == 2222) {
            // Fills mobileBitmap from the single capture; imageList is left as it is here.
            var bitmap: Bitmap? = null
            try {
                val extras = data!!.extras
                val imageModel = extras!!["BITMAP_IMAGE"] as BitmapImageModel?

                bitmap = BitmapFactory.decodeFile(imageModel!!.bitmapFile!!.path)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (bitmap != null) {
                Log.d("kkkk", "photobitmap77")
                mobileBitmap = bitmap
                checkBtnEnableORNot()
            }
        } else if (requestCode == 8888) {
            // Handles the mobile-flow picker with the same type and size checks as the side
            // pickers.
            try {
                val selectedImageUri = data!!.data
                val path: String = selectedImageUri.toString()
                var selectedImagePath: String? = null
                var myFile: File? = null

                if (path.startsWith("content://")) {
                    var cursor: Cursor? = null
                    try {
                        cursor = getContentResolver().query(selectedImageUri!!, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val displayName: String? =
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            selectedImagePath = displayName
                        }
                    } finally {
                        cursor!!.close()
                    }
                }

                myFile = File(path, selectedImagePath)
                if (fileFromContentUri(selectedImageUri!!).toString().contains(".pdf") || fileFromContentUri(selectedImageUri).toString().contains(".png")
                    || fileFromContentUri(selectedImageUri).toString().contains(".jpg") || fileFromContentUri(selectedImageUri).toString().contains(".jpeg")) {

                } else {
                    AppUtils.showSnackBar(this, "Please select PDF, PNG, JPG file only")
                    return
                }

                val size: Int = (fileFromContentUri(selectedImageUri).length()/1024).toInt()
                if (size < 5000) {

                } else {
                    AppUtils.showSnackBar(this, "Size of the file can not be greater than 5 MB")
                    return
                }

                if (fileFromContentUri(selectedImageUri).toString()
                        .contains(".pdf")
                ) {
                    try {
                        val pdfDrawable = getDrawable(R.drawable.ic_pdf_new)
                        val bitmap: Bitmap? = drawableToBitmap(pdfDrawable!!)
                        if (bitmap != null) {
                            Log.d("kkkk", "pdf received88")
                            // The Uri makes submit copy the picked PDF, while the placeholder only
                            // fills the preview card.
                            mobilePdfUri = selectedImageUri
                            mobileBitmap = bitmap
                            checkBtnEnableORNot()
                            if (imageList.size > 0) {
                                imageList.clear()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val file = fileFromContentUri(selectedImageUri)
                    if (file.exists()) {
                        try {
                            // Decodes the image into mobileBitmap; a null decode leaves the state
                            // unchanged.
                            val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
                            System.out.println(myBitmap)
                            if (myBitmap != null) {
                                Log.d("kkkk", "photobitmap99")
                                mobileBitmap = myBitmap
                                checkBtnEnableORNot()
                                if (imageList.size > 0) {
                                    imageList.clear()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stops at the first denied permission. A dialog appears only when
     * shouldShowRequestPermissionRationale is true, which it is not after a permanent denial, and
     * Allow requests the missing permissions again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        AlertDialog.Builder(this)
                            .setMessage("Your error message here")
                            .setPositiveButton(
                                "Allow"
                            ) { dialog, which ->
                                requestMultiplePermissions() // Again request the permission
                            }
                            .setNegativeButton(
                                "Cancel"
                            ) { dialog, which -> dialog.dismiss() }.create().show()
                    }
                    return
                }
            }
        }
    }

    /**
     * Draws the drawable into an ARGB_8888 bitmap of its intrinsic size. For example, a 48x48 px
     * drawable gives a 48x48 bitmap, and a non-positive intrinsic size falls back to 1 px on that
     * axis.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * An extension usable only inside this class. The rotated result is sized to its bounding box
     * with filtering on, so rotating 400x300 by 90 degrees gives 300x400.
     */
    fun Bitmap.rotate(degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }
}
