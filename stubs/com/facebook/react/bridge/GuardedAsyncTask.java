// Stand-in for React Native's GuardedAsyncTask: runs doInBackgroundGuarded in the background.
package com.facebook.react.bridge;

import android.os.AsyncTask;

public abstract class GuardedAsyncTask<Params, Progress> extends AsyncTask<Params, Progress, Void> {
  protected GuardedAsyncTask(ReactContext reactContext) {
  }

  @Override
  protected final Void doInBackground(Params... params) {
    doInBackgroundGuarded(params);
    return null;
  }

  protected abstract void doInBackgroundGuarded(Params... params);
}
