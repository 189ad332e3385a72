/*
 * Authenticator activity that starts a loading flow when created. When that flow returns, it
 * passes the account details back to AccountManager through the authenticator result and then
 * finishes.
 */
package com.norvirio.android.core.account;

import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import com.norvirio.android.core.loading.LoadingHelper;

public final class AccountActivity extends AccountAuthenticatorActivity {

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 1 can produce an account; any other code finishes with no result set,
        // as does a result other than RESULT_OK.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    final String email = data.getStringExtra("email");
                    final String pwd = data.getStringExtra("password");

                    final Intent intent = new Intent();

                    intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, email);
                    intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.lorravo.android");

                    // The auth token is optional and is added only when the returned intent
                    // carries one.
                    final String token = data.getStringExtra("token");
                    if (token != null) {
                        intent.putExtra(AccountManager.KEY_AUTHTOKEN, token);
                    }

                    intent.putExtra(AccountManager.KEY_PASSWORD, pwd);

                    // The extras bundle is the response AccountManager receives; setResult also
                    // returns the intent to the caller.
                    setAccountAuthenticatorResult(intent.getExtras());
                    setResult(RESULT_OK, intent);
                }
                finish();
                return;

            default:
                finish();
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {

        super.onCreate(savedInstanceState);

        new LoadingHelper(null, null, true, false, 11, null).start(this);
    }
}
