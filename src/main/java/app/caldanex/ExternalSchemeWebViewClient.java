package app.caldanex;

import androidx.compose.runtime.MutableLongState;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import oi.v_2;

import ri.B_2;
import kotlinx.coroutines.Job;

import rider.webview.BaseWebViewClient;

import app.camera.internal.q0_2;

/**
 * WebViewClient that launches a {@link WebViewReloader} job when a page finishes before any page
 * has started, and opens tg:, whatsapp: and viber: URLs with an ACTION_VIEW intent.
 *
 * <p>The optional urlOverrideCallback runs first for every overridden URL load. For all URLs other
 * than those schemes the call is passed on to super.
 */
public final class ExternalSchemeWebViewClient extends BaseWebViewClient {

  /**
   * Set to true by onPageStarted and never reset here, so only finishes before the first start
   * take the reload branch.
   */
  public boolean pageStarted;

  // Job of the reload task launched from onPageFinished; cancelled whenever a page finishes.
  public final MutableState currentJob;

  public final MutableState pendingJob;
  public final Context context;
  public final CoroutineScope scope;
  public final MutableLongState loader;
  public final Function2 urlOverrideCallback;

  public ExternalSchemeWebViewClient(
      final MutableState currentJob,
      final CoroutineScope scope,
      final MutableLongState loader,
      final MutableState pendingJob,
      final Function2 urlOverrideCallback,
      final Context context) {
    super();
    this.currentJob = currentJob;
    this.scope = scope;
    this.loader = loader;
    this.pendingJob = pendingJob;
    this.urlOverrideCallback = urlOverrideCallback;
    this.context = context;
  }

  @Override
  public void onPageFinished(final WebView view, final String url) {
    super.onPageFinished(view, url);

    // A finish with no start seen yet launches a WebViewReloader. Any earlier job is passed to
    // e(null) first, then replaced in currentJob.
    if (!this.pageStarted) {
      q0_2.c(new Object[0]);

      Job job = (Job) this.currentJob.getValue();
      if (job != null) {
        job.cancel(null);
      }

      // The new job is stored so the next onPageFinished can reach it through currentJob.
      this.currentJob.setValue(
          B_2.A(
              this.scope,
              null,
              0,
              new WebViewReloader(this.loader, this, this.pendingJob, null),
              3));
      return;
    }

    Job job = (Job) this.currentJob.getValue();
    if (job != null) {
      job.cancel(null);
    }

    q0_2.c(new Object[0]);
  }

  @Override
  public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    this.pageStarted = true;
    q0_2.c(new Object[0]);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

    // The callback runs for every request, even ones passed on to super, and its return value is
    // ignored.
    if (urlOverrideCallback != null) {
      urlOverrideCallback.invoke(view, request);
    }

    // A null request gives a null url; String.valueOf turns it into "null", which matches none of
    // the schemes.
    Uri url = request != null ? request.getUrl() : null;

    var ctx = context;

    Objects.toString(url);
    q0_2.c(new Object[0]);

    if (v_2.r(String.valueOf(url), "tg:", false)
        || v_2.r(String.valueOf(url), "whatsapp:", false)
        || v_2.r(String.valueOf(url), "viber:", false)) {
      try {
        var intent = new Intent(Intent.ACTION_VIEW, url);
        // NEW_TASK is required because context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
      } catch (Exception e) {
        e.toString();
        q0_2.c(new Object[0]);
      }
      return true;
    }

    return super.shouldOverrideUrlLoading(view, request);
  }
}
