/*
 * Holds back the home screen until the user accepts an in-app consent prompt and grants both
 * contacts permissions. onStart shows the PermissionHelper prompt when consent is missing, and
 * otherwise calls checkPermissionsAndProceed directly. That method requests READ_CONTACTS, then
 * WRITE_CONTACTS, one at a time, and each grant re-enters it through onRequestPermissionsResult.
 * Once both are held, HomeActivity starts and the splash finishes. A denial shows a dialog whose
 * OK button closes the activity.
 */
package com.torlenia.birthdaymanager.ui;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torlenia.birthdaymanager.util.PermissionHelper;

public class SplashActivity extends AppCompatActivity {

    /**
     * Requests one permission per call, reading first, so two grants take two round trips through
     * onRequestPermissionsResult.
     */
    private void checkPermissionsAndProceed() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 101);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS}, 100);
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            // Finishing removes the splash from the back stack.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Both request codes are handled the same way. Only the first result is checked
            // because each request holds a single permission.
            case 101:
            case 100:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PERMISSION_GRANTED) {
                    checkPermissionsAndProceed();
                } else {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                    builder.setMessage("You must grant permissions!")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            })
                            .show();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so coming back to the splash repeats the checks. Rejecting the
        // prompt closes the activity.
        if (!PermissionHelper.isAccepted(this)) {
            PermissionHelper.showRequest(this, false, new PermissionHelper.PermissionCallback() {
                @Override
                public void onAccepted() {
                    checkPermissionsAndProceed();
                }

                @Override
                public void onRejected() {
                    finish();
                }
            });
        } else {
            checkPermissionsAndProceed();
        }
    }
}
