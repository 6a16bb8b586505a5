// Stand-in for FirebaseUI's sign-in screen com.firebase.ui.auth.KickoffActivity (not served): a plain form.
// Sign in makes the e-mail (lower-case) the signed-in user of the FirebaseAuth stand-in, no password is
// checked, and hands back RESULT_OK with an Intent; Cancel or back hand back RESULT_CANCELED without one.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Locale;

public class KickoffActivity extends Activity {
    public EditText email;
    public EditText password;
    public Button signIn;
    public Button cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        email = new EditText(this);
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        password = new EditText(this);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> {
            FirebaseAuth.getInstance().setUser(new FirebaseUser(email.getText().toString().toLowerCase(Locale.ROOT)));
            setResult(RESULT_OK, new Intent());
            finish();
        });
        cancel = new Button(this);
        cancel.setText("Cancel");
        // Finishing without a result gives RESULT_CANCELED, as back does.
        cancel.setOnClickListener(v -> finish());
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(email);
        form.addView(password);
        form.addView(signIn);
        form.addView(cancel);
        setContentView(form);
    }
}
