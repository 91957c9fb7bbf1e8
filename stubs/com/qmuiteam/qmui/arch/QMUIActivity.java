/*
 * Stand-in for QMUI's arch module activity base (QMUIActivity), whose AAR is not served. The app's
 * BaseActivity extends it; it is a plain AppCompatActivity.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
