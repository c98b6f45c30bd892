/*
 * Login screen with three ways in: continuing straight to MainActivity, or signing in with
 * Facebook or Google. Either social path checks connectivity, runs the provider's flow, then saves
 * the user held by that provider's manager, sets the stored login status to true and opens
 * MainActivity before finishing itself. The Google result comes back through onActivityResult
 * under RC_GOOGLE_SIGN_IN, and Facebook's activity results are forwarded there to the callback
 * manager that FacebookManager holds.
 */
package com.selronex.ebookbasic.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.network.NetworkUtility;
import com.selronex.ebookbasic.social.facebook.FacebookManager;
import com.selronex.ebookbasic.social.facebook.IFacebook;
import com.selronex.ebookbasic.social.googleplus.GoogleManager;
import com.selronex.ebookbasic.social.googleplus.IGoogle;
import com.selronex.ebookbasic.util.AppUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btnStart;
    private Button btnFacebook;
    private Button btnGoogle;

    /**
     * Passed to GoogleManager.signIn and checked in onActivityResult to pick out the Google
     * sign-in result.
     */
    private static final int RC_GOOGLE_SIGN_IN = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Both SDK clients are set up before initControl attaches the click listeners, so no
        // sign-in click can come before them.
        FacebookSdk.sdkInitialize(this);
        GoogleManager.getInstance().initGoogleApiClient(this);
        logKeyHash();
        initUi();
        initControl();
    }

    private void initUi()
    {
        this.btnStart = (Button)this.findViewById(R.id.btnStart);
        this.btnFacebook = (Button) this.findViewById(R.id.btnFacebook);
        this.btnGoogle = (Button) this.findViewById(R.id.btnGoogle);
    }

    private void initControl()
    {
        this.btnStart.setOnClickListener(this);
        this.btnFacebook.setOnClickListener(this);
        this.btnGoogle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Start skips sign-in entirely: no user or status is saved before MainActivity opens, and
        // finish removes the login screen from the back stack.
        if (v == this.btnStart)
        {
            AppUtil.startActivityLTR(this,MainActivity.class);
            this.finish();
        }

        // The three checks are separate ifs, but v is a single view, so at most one branch runs.
        if (v == this.btnFacebook)
        {
            this.signInViaFacebook();
        }

        if (v == this.btnGoogle)
        {
            this.signInViaGoogle();
        }
    }

    private void signInViaFacebook()
    {
        // When offline, no sign-in starts and only a short toast is shown.
        if (NetworkUtility.isNetworkAvailable())
        {
            FacebookManager.getInstance().signIn(this, new IFacebook() {
                @Override
                public void onSuccess(LoginResult loginResult) {

                }

                @Override
                public void onGettingProfileCompleted(JSONObject object, GraphResponse response) {
                    // Login completes here, once the profile has arrived, not in onSuccess; the
                    // user saved is the one FacebookManager built, and the status flag is set to
                    // true.
                    DataStoreManager.saveUser(FacebookManager.getInstance().getUser());
                    DataStoreManager.saveStatus(true);
                    AppUtil.startActivityLTR(LoginActivity.this, MainActivity.class);

                    LoginActivity.this.finish();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException ex) {

                }
            });
        }
        else
        {
            Toast.makeText(this,this.getString(R.string.msg_connection_network_error),Toast.LENGTH_SHORT).show();
        }
    }

    private void signInViaGoogle()
    {
        if (NetworkUtility.isNetworkAvailable())
        {
            GoogleManager.getInstance().signIn(this,RC_GOOGLE_SIGN_IN);
        }
        else
        {
            Toast.makeText(this,this.getString(R.string.msg_connection_network_error),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded whatever their request code, since the only check is that a
        // callback manager exists; this runs before the Google check.
        if (FacebookManager.getInstance().getCallbackManager() != null)
        {
            FacebookManager.getInstance().getCallbackManager().onActivityResult(requestCode,resultCode,data);
        }

        if (requestCode == RC_GOOGLE_SIGN_IN)
        {
            // The returned Intent is handed over unchanged; GoogleManager decides success, and on
            // success its user is saved the same way as for Facebook.
            GoogleManager.getInstance().handleGoogleSignInResult(data, new IGoogle() {
                @Override
                public void onSuccess(GoogleSignInAccount account) {
                    DataStoreManager.saveUser(GoogleManager.getInstance().getUser());
                    DataStoreManager.saveStatus(true);
                    AppUtil.startActivityLTR(LoginActivity.this, MainActivity.class);

                    LoginActivity.this.finish();
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Logs, for each signing certificate of the named package, the Base64 form of its SHA-1
     * digest, the key hash format used when setting up Facebook login; each signature gets a fresh
     * MessageDigest.
     */
    public void logKeyHash()
    {
        try {

            // If that package is not installed, NameNotFoundException is printed and nothing is
            // logged.
            PackageInfo info = getPackageManager().getPackageInfo("com.naiscorp.vietnambooks",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT ends its output with a newline, so each logged hash carries a
                // trailing line break.
                String keyHash = "KeyHash:" + Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.e("KeyHash:",keyHash);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

}
