/*
 * Shows a titled help page in a dialog fragment. newInstance stores an HTML body and a title in
 * the arguments, onCreateView adjusts the dialog window and inflates the layout, and onViewCreated
 * puts the title in tvTitle and renders the HTML in a WebView. The argument keys written in
 * newInstance must match the ones read back in onViewCreated. show adds the fragment through a
 * transaction that may commit after state has been saved.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.live.fox.R;

public class HelpDialog extends DialogFragment {
   /**
    * param1 is the HTML shown in the web view and param2 the title text. Both are stored as
    * strings under fixed keys.
    */
   public static HelpDialog newInstance(String param1, String param2) {
      HelpDialog fragment = new HelpDialog();
      Bundle args = new Bundle();
      args.putString("playMethod", param1);
      args.putString("chinese", param2);
      fragment.setArguments(args);
      return fragment;
   }

   public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      this.getDialog().requestWindowFeature(1);
      final Window window = this.getDialog().getWindow();
      // getWindow can return null, so the background is only replaced when a window exists.
      if (window != null) {
         window.setBackgroundDrawableResource(17170445);
      }

      return inflater.inflate(R.layout.fragment_help, container, false);
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      WebView webview = (WebView) view.findViewById(R.id.webview);
      TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
      Bundle arguments = this.getArguments();
      // Without arguments the title and page stay empty, but the web settings below are still
      // applied.
      if (arguments != null) {
         String playMethod = arguments.getString("playMethod");
         String chinese = arguments.getString("chinese");
         tvTitle.setText(chinese);
         // Null base and history URLs load the string itself as the page content rather than
         // fetching any address.
         webview.loadDataWithBaseURL((String)null, playMethod, "text/html;charset=utf-8", "utf-8", (String)null);
      }

      WebSettings mWebSettings = webview.getSettings();
      mWebSettings.setJavaScriptEnabled(true);
      mWebSettings.setJavaScriptCanOpenWindowsAutomatically(false);
      mWebSettings.setUseWideViewPort(true);
      mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      mWebSettings.setDisplayZoomControls(false);
      mWebSettings.setAllowFileAccess(true);
      mWebSettings.setBuiltInZoomControls(false);
      mWebSettings.setSupportZoom(true);
      mWebSettings.setLoadWithOverviewMode(true);
      webview.setOnLongClickListener(new LongClickListener());
   }

   public void show(FragmentManager manager, String tag) {
      androidx.fragment.app.FragmentTransaction ft = android.support.v4.media.e_2.b(manager, manager);
      ft.add(this, tag);
      // commitAllowingStateLoss lets show run after the host has saved its state without throwing.
      // The cost is that the added fragment may be lost if that state is restored.
      ft.commitAllowingStateLoss();
   }

   /** Consumes long presses on the help text, so the web view shows no selection or copy menu. */
   static final class LongClickListener implements View.OnLongClickListener {
      @Override
      public boolean onLongClick(View v) {
         return true;
      }
   }
}
