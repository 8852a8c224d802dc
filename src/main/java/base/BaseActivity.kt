package base

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's own activities (ru.zennetix.ui.ect.ScanBarcodeActivity, CameraActivity): an AppCompatActivity. */
open class BaseActivity : AppCompatActivity()
