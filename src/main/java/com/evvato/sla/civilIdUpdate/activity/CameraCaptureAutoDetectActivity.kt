/*
 * Auto-captures one side of an identity card from the live camera preview. The caller passes
 * IMAGE_TYPE (FRONT or BACK) in the intent. About once per second a preview frame is turned into a
 * Bitmap and passed to text recognition. When the recognized text contains any of that side's
 * fixed phrases, the Bitmap is written to the cache directory and returned to the caller.
 * imageType drives every branch: the prompt text, the phrase list, the file name and the result
 * code. Frame handling runs off the main thread, so all view updates are posted with
 * runOnUiThread.
 */
package com.evvato.sla.civilIdUpdate.activity

import android.app.Fragment
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation

import com.evvato.sla.R
import com.evvato.sla.civilIdUpdate.upload.BitmapImageModel
import com.evvato.sla.civilIdUpdate.upload.FlashbarButtonClickListener
import com.evvato.sla.comman.BaseActivity
import com.evvato.sla.utils.AppUtils
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.text.MLLocalTextSetting
import com.huawei.hms.mlsdk.text.MLText
import com.huawei.hms.mlsdk.text.MLTextAnalyzer
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.frame.Frame
import android.widget.ProgressBar
import android.widget.TextView
import com.otaliastudios.cameraview.CameraView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class CameraCaptureAutoDetectActivity :BaseActivity(){
    /**
     * Each view is looked up on first use, so none may be touched before setContentView in
     * onCreate; the !! turns a missing id into an immediate exception.
     */
    private val cameraViewNew by lazy { findViewById<CameraView>(R.id.cameraViewNew)!! }
    private val msgTV by lazy { findViewById<TextView>(R.id.msgTV)!! }
    private val succImgCMV by lazy { findViewById<View>(R.id.succImgCMV)!! }
    private val progressPB by lazy { findViewById<ProgressBar>(R.id.progressPB)!! }
    private val borderView by lazy { findViewById<View>(R.id.borderView)!! }
    private val borderViewGreen by lazy { findViewById<View>(R.id.borderViewGreen)!! }
    private val bannerLL by lazy { findViewById<View>(R.id.bannerLL)!! }
    private val closeBtn by lazy { findViewById<View>(R.id.closeBtn)!! }
    /**
     * Read from the IMAGE_TYPE extra and compared with equals, so a null value matches neither
     * FRONT nor BACK.
     */
    var imageType: String? = null
    var animation: Animation? = null

    var mIsFront = false;
    var isBackCapture = false
    var isFrontCapture = false
    var mTextAnalyzer: MLTextAnalyzer? = null
    /**
     * Earliest time in milliseconds at which the next frame may be processed; 0 means no frame has
     * been seen yet.
     */
    var timeStamp = 0L
    /**
     * Each model receives the saved file for its side in convertBitmapToFile and is then put in
     * the result intent under BITMAP_IMAGE.
     */
    var frontBitmapImageModel = BitmapImageModel()
    var backBitmapImageModel = BitmapImageModel()
    /**
     * Keeps a second flashbar from opening while one is showing, because later frames can match
     * again before the user responds.
     */
    var isFlashbarVisible = false
    var isOkClicked = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_capture_auto_detect)
        // Both extras are required: extras!! throws if the activity was started without any.
        imageType = intent.extras!!.getString("IMAGE_TYPE")
        mIsFront = intent.extras!!.getBoolean("isFront")

        succImgCMV.visibility = View.INVISIBLE
        progressPB.visibility = View.VISIBLE
        borderView.visibility = View.VISIBLE
        borderViewGreen.visibility = View.GONE
        startCamera()

        closeBtn.setOnClickListener {
            finish()
        }

    }

    override fun onDestroy() {
        cameraViewNew.stopVideo()
        super.onDestroy()
    }

    private fun startCamera() {
        // Binding to the activity lifecycle lets the CameraView open and close the camera along
        // with the activity.
        cameraViewNew.setLifecycleOwner(this)
        cameraViewNew.mode = Mode.VIDEO
        // Frame processors are called on a background thread, which is why every UI change below
        // goes through runOnUiThread.
        cameraViewNew.addFrameProcessor { frame ->
            if (timeStamp == 0L) {
                timeStamp = System.currentTimeMillis()
            }
            // Process at most one frame per second
            if (timeStamp < System.currentTimeMillis()) {
                timeStamp = System.currentTimeMillis() + 1000
                if (imageType.equals("FRONT")) {
                    runOnUiThread {
                        msgTV.text = resources.getString(R.string.frontside_dotted_image)
                    }
                } else if (imageType.equals("BACK")) {
                    runOnUiThread {
                        msgTV.text = resources.getString(R.string.backside_dotted_image)
                    }
                }

                // Errors in conversion or in starting recognition are only logged, so the next
                // eligible frame simply tries again.
                try {
                    convertFrameIntoBitmap(frame) {
                        extractTextFromBitmapFirebase(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Treats the frame bytes as NV21, encodes the whole frame to JPEG and decodes that back to a
     * Bitmap in the sensor's orientation. The callback runs synchronously on the calling thread.
     * An exception from either step or from the callback is logged here and not rethrown.
     */
    private fun convertFrameIntoBitmap(frame: Frame, callback: ((Bitmap) -> Unit)) {
        try {
            val yuvImage: YuvImage =
                YuvImage(
                    frame.getData<ByteArray>(),
                    ImageFormat.NV21,
                    frame.size.width, frame.size.height, null
                )

            val out = ByteArrayOutputStream()
            // A Rect covering the full frame means no cropping. Quality 30 keeps the intermediate
            // JPEG small at the cost of detail.
            yuvImage.compressToJpeg(
                Rect(
                    0, 0, frame.size.width,
                    frame.size.height
                ), 30, out
            )
            val imageBytes: ByteArray = out.toByteArray()
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

            callback.invoke(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("FRAME ERROR", "Error converting frame to bitmap.")
        }
    }

    /**
     * Builds an on-device analyzer in detect mode for English and caches it in mTextAnalyzer. It
     * is created lazily on first use by extractTextFromBitmapHuawei.
     */
    private fun createMLTextAnalyzer() {
        val setting: MLLocalTextSetting =
            MLLocalTextSetting.Factory()
                .setOCRMode(MLLocalTextSetting.OCR_DETECT_MODE)
                .setLanguage("EN")
                .create()

        mTextAnalyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(setting)
    }

    /**
     * Returns a new filtered Bitmap rotated by degrees, leaving the receiver unchanged; for 90 the
     * width and height swap.
     */
    fun Bitmap.rotate(degrees: Float): Bitmap {

        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)

    }

    /**
     * Alternative recognition path using the HMS analyzer. It analyses a copy rotated 90 degrees,
     * but on a match it saves the unrotated bitmap, just as the ML Kit path does.
     */
    private fun extractTextFromBitmapHuawei(bitmap: Bitmap) {
        if (mTextAnalyzer == null) {
            createMLTextAnalyzer()
        }
        // Rotating here makes the pixels upright for the analyzer, since MLFrame.fromBitmap is
        // given no rotation value.
        var frame: MLFrame = MLFrame.fromBitmap(bitmap.rotate(90f))

        // Create a task to process frames asynchronously.
        mTextAnalyzer!!.asyncAnalyseFrame(frame)
            .addOnSuccessListener(
                OnSuccessListener<MLText> { text -> // Processing for successful recognition.
                    Log.e("+HUAWEI TEXT+", text.stringValue)

                    if (imageType.equals("FRONT")) {
                        if (text.stringValue.contains("STATE") || text.stringValue.contains("STATE OF")|| text.stringValue.contains("OF KUWAIT")|| text.stringValue.contains("KUWAIT CIVIL")|| text.stringValue.contains("CIVIL ID")|| text.stringValue.contains("ID CARD") || text.stringValue.contains("Civil ID no")
                            || text.stringValue.contains("SULTANATE") || text.stringValue.contains("SULTANATE OF")|| text.stringValue.contains("SULTANATE OF OMAN") || text.stringValue.contains("CIVIL NUMBER")
                        ) {
                            convertBitmapToFile(bitmap,isFrontCapture)
                        }
                    } else {
                        if (text.stringValue.contains("IDK") || text.stringValue.contains("IDKWT")|| text.stringValue.contains("IDKWTK")|| text.stringValue.contains("Ser")|| text.stringValue.contains("Serial")|| text.stringValue.contains("Serial No")
                            || text.stringValue.contains("Royal") || text.stringValue.contains("Royal Oman")|| text.stringValue.contains("Royal Oman Police") || text.stringValue.contains("IDOMN")|| text.stringValue.contains("CLASS") || text.stringValue.contains("NOTE") || text.stringValue.contains("NATIONALITY")
                        ) {
                            convertBitmapToFile(bitmap,isFrontCapture)
                        }
                    }

                })
            .addOnFailureListener(
                OnFailureListener { e ->
                    Log.e("FAILED TEXT",e.message.toString())
                })

    }

    /**
     * Runs ML Kit Latin text recognition and passes the 90-degree rotation as metadata instead of
     * rotating pixels. Results arrive asynchronously on the listeners. Nothing waits for an
     * earlier task, so results from several frames can overlap.
     */
    private fun extractTextFromBitmapFirebase(bitmap: Bitmap) {
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        val image = InputImage.fromBitmap(bitmap, 90)
        recognizer.process(image)
            .addOnSuccessListener { visionText ->
                // Task completed successfully
                Log.e("+FIREBASE TEXT+", visionText.text)

                // Any single phrase found anywhere in the recognized text counts as a match,
                // case-sensitively. For example, text containing CIVIL ID matches the front list,
                // and text containing Serial matches the back list because it contains Ser.
                if (imageType.equals("FRONT")) {
                    if (visionText.text.contains("STATE") || visionText.text.contains("STATE OF")|| visionText.text.contains("OF KUWAIT")|| visionText.text.contains("KUWAIT CIVIL")|| visionText.text.contains("CIVIL ID")|| visionText.text.contains("ID CARD") || visionText.text.contains("Civil ID no")
                        || visionText.text.contains("SULTANATE") || visionText.text.contains("SULTANATE OF")|| visionText.text.contains("SULTANATE OF OMAN") || visionText.text.contains("CIVIL NUMBER")
                    ) {
                        convertBitmapToFile(bitmap,isFrontCapture)
                    }
                } else {
                    if (visionText.text.contains("IDK") || visionText.text.contains("IDKWT")|| visionText.text.contains("IDKWTK")|| visionText.text.contains("Ser")|| visionText.text.contains("Serial")|| visionText.text.contains("Serial No")
                        || visionText.text.contains("Royal") || visionText.text.contains("Royal Oman")|| visionText.text.contains("Royal Oman Police") || visionText.text.contains("IDOMN")|| visionText.text.contains("CLASS") || visionText.text.contains("NOTE") || visionText.text.contains("NATIONALITY")
                    ) {
                        convertBitmapToFile(bitmap,isFrontCapture)
                    }
                }
            }
            .addOnFailureListener { e ->
                // Task failed with an exception
                Log.e("FAILED TEXT", e.message ?: "")
            }
    }

    /**
     * Switches the banner and border to the success state, records the side as captured and writes
     * the bitmap as a quality-30 JPEG to a fixed name in cacheDir. It then returns the file to the
     * caller. Each further matching frame calls it again and overwrites the same file.
     */
    fun convertBitmapToFile(bitmap: Bitmap, isFront: Boolean) {
        val filename: String
        if (imageType.equals("FRONT")) {
            runOnUiThread {
                msgTV.text = resources.getString(R.string.front_img_succ_msg)
                succImgCMV.visibility = View.VISIBLE
                bannerLL.setBackgroundColor(resources.getColor(R.color.pastel_green))
                borderView.visibility = View.GONE
                borderViewGreen.visibility = View.VISIBLE
                progressPB.visibility = View.INVISIBLE
            }

            isFrontCapture = true
            filename = "civilID_Front"

        } else if (imageType.equals("BACK")) {

            runOnUiThread {
                msgTV.text = resources.getString(R.string.back_img_success_msg)
                succImgCMV.visibility = View.VISIBLE
                bannerLL.setBackgroundColor(resources.getColor(R.color.pastel_green))
                borderView.visibility = View.GONE
                borderViewGreen.visibility = View.VISIBLE
                progressPB.visibility = View.INVISIBLE
            }
            isBackCapture = true
            filename = "civilID_Back"
        } else {
            filename = ""
        }
        // createNewFile keeps an existing file, and the FileOutputStream below truncates it before
        // writing, so only the latest capture remains.
        val imagefile = File(cacheDir, filename)
        imagefile.createNewFile()
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos)
        val bitmapdata: ByteArray = bos.toByteArray()

        val fos = FileOutputStream(imagefile)
        fos.write(bitmapdata)
        fos.flush()
        fos.close()

        // The intent is filled only when the result is sent: for FRONT after the user taps OK, for
        // BACK at once.
        val resultIntent = Intent()
        if (imageType.equals("FRONT")) {
            frontBitmapImageModel.setBitmapFile(imagefile)
        } else if (imageType.equals("BACK")) {
            backBitmapImageModel.setBitmapFile(imagefile)
        }

        // For FRONT the activity stays open under a flashbar. OK returns result code 5555 with the
        // front model. The other button only clears the flag, so a later matching frame can show
        // the flashbar again.
        if (frontBitmapImageModel.getBitmapFile() != null&&imageType.equals("FRONT")) {
            runOnUiThread {
                if (!isFlashbarVisible) {
                    isFlashbarVisible = true



                    AppUtils.showFlashBar(
                        this,
                        resources.getString(R.string.label_info),
                        resources.getString(R.string.front_captured_success),
                        resources.getString(R.string.btn_ok),
                        null,
                        object : FlashbarButtonClickListener {
                            override fun onPositiveBtnClicked() {
                                isFlashbarVisible = false


                                resultIntent.putExtra("BITMAP_IMAGE", frontBitmapImageModel)
                                setResult(5555, resultIntent)
                                finish()

                            }

                            override fun onNegativeBtnClicked() {
                                isFlashbarVisible = false
                            }

                        })
                }

            }
        }
        // For BACK the model is returned immediately with result code 4444, and the activity
        // finishes without asking the user to confirm.
        if (backBitmapImageModel.getBitmapFile() != null&&imageType.equals("BACK")) {
            resultIntent.putExtra("BITMAP_IMAGE", backBitmapImageModel)
            setResult(4444, resultIntent)
            finish()
        }
    }

    override fun getCurrentFragment(): Fragment? {
        return null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
