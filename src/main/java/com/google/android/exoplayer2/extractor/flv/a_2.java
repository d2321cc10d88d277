/*
 * Supplies, from one class, the callbacks that media extraction, ID3 frame filtering, bundle
 * restoring, Firebase version reporting, a tip dialog, the Adjust SDK and two app listeners ask
 * for. Each method that varies switches on the type fixed at construction, so one instance acts as
 * one chosen variant. Methods whose result does not depend on the type delegate straight to a
 * shared constant or store. No state beyond the type is kept, so the methods can be called in any
 * order.
 */
package com.google.android.exoplayer2.extractor.flv;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.adjust.sdk.OnDeviceIdsRead;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.b_2;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.live.fox.LoginModeSelActivity;
import com.live.fox.common.CommonApp;
import com.live.fox.ui.dialog.TipDialog;
import com.live.fox.ui.login.LoginByPhoneFragment;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.mine.activity.SettingActivity;
import com.live.fox.ui.usdthome.agent.XiajiDailiActivity;
import com.live.fox.utils.SpUtils;

import callback.InitListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * The type values each method tests are: 0 to 5 for extractors, 8 for bundles, 11 for the version
 * string, 13 to 25 for the dialog and 27 for the activity callback. In each method, the default
 * branch takes every other value, negatives included.
 */
public final class a_2 implements callback.ActivityCallbacks, TipDialog.OnClickListener, ExtractorsFactory, Id3Decoder.FramePredicate, Bundleable.Creator, ChunkExtractor.Factory, LibraryVersionComponent.VersionExtractor, OnDeviceIdsRead, InitListener {
    // Selects which of the merged callback bodies runs.
    public final int type;

    /**
     * The type is final, so an instance takes the same branch in every call for its whole life.
     */
    public a_2(int i) {
        this.type = i;
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput trackOutput, PlayerId playerId) {
        // Ignores the type and passes every argument unchanged to MediaParserChunkExtractor's
        // shared factory.
        return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(trackType, format, enableEventMessageTrack, closedCaptionFormats, trackOutput, playerId);
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Ignores the type and returns whatever Id3Decoder.NO_FRAMES_PREDICATE answers for the
        // same version and frame ID bytes.
        return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, id0, id1, id2, id3);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // Type 11 maps to FirebaseCommonRegistrar.b and every other type to d. Both cast the
        // argument to Context, so a non-Context object throws ClassCastException.
        switch (this.type) {
            case 11:
                return FirebaseCommonRegistrar.b((Context) obj);
            default:
                return FirebaseCommonRegistrar.d((Context) obj);
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Every case makes the identical call b_2.a(this, uri, map) with this factory as the first
        // argument, so the URI-aware overload does not branch on the type here.
        switch (this.type) {
            case 0:
                return b_2.a(this, uri, map);
            case 1:
                return b_2.a(this, uri, map);
            case 2:
                return b_2.a(this, uri, map);
            case 3:
                return b_2.a(this, uri, map);
            case 4:
                return b_2.a(this, uri, map);
            case 5:
                return b_2.a(this, uri, map);
            default:
                return b_2.a(this, uri, map);
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // The no-argument overload is where the type picks the container: 0 FLV, 1 MP3, 2 MP4, 3
        // Ogg, 4 AC-4, 5 PS, and any other value WAV. For example, new a_2(3).createExtractors()
        // returns the array from OggExtractor.FACTORY, and new a_2(9) returns WAV's.
        switch (this.type) {
            case 0:
                return FlvExtractor.FACTORY.createExtractors();
            case 1:
                return Mp3Extractor.FACTORY.createExtractors();
            case 2:
                return Mp4Extractor.FACTORY.createExtractors();
            case 3:
                return OggExtractor.FACTORY.createExtractors();
            case 4:
                return Ac4Extractor.FACTORY.createExtractors();
            case 5:
                return PsExtractor.FACTORY.createExtractors();
            default:
                return WavExtractor.FACTORY.createExtractors();
        }
    }

    @Override // com.live.fox.ui.dialog.TipDialog.OnClickListener
    public final void onClick(View view, TipDialog tipDialog) {
        // Every branch ends by dismissing the dialog, so the visible outcome is the same for any
        // type, and the clicked view is never read.
        switch (this.type) {
            case 13:
                int i = LoginModeSelActivity.defaultPageNum;
                tipDialog.dismiss();
                return;
            case 15:
                tipDialog.dismiss();
                return;
            case 16:
                tipDialog.dismiss();
                return;
            case 17:
                tipDialog.dismiss();
                return;
            case 18:
                tipDialog.dismiss();
                return;
            case 19:
                tipDialog.dismiss();
                return;
            case 20:
                tipDialog.dismiss();
                return;
            case 21:
                tipDialog.dismiss();
                return;
            case 22:
                int i2 = LoginByPhoneFragment.DEFAULT_TYPE;
                tipDialog.dismiss();
                return;
            case 23:
                tipDialog.dismiss();
                return;
            case 24:
                int i3 = RechargeNewActivity.initFlag;
                tipDialog.dismiss();
                return;
            case 25:
                int i4 = RechargeNewActivity.initFlag;
                tipDialog.dismiss();
                return;
            default:
                int i5 = SettingActivity.initFlag;
                tipDialog.dismiss();
                return;
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Type 8 rebuilds an AdPlaybackState.AdGroup and any other type rebuilds a Cue, each
        // through that class's own CREATOR. The bundle's contents never affect which class is
        // chosen.
        switch (this.type) {
            case 8:
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
            default:
                return Cue.CREATOR.fromBundle(bundle);
        }
    }

    @Override // com.adjust.sdk.OnDeviceIdsRead
    public final void onGoogleAdIdRead(String str) {
        // Runs the same way for every type: the ID from Adjust is stored as given.
        WeakReference<Activity> activityRef = CommonApp.activityRef;
        // Writes under key "adjust_gps_adid" in the SpUtils instance named "google", so a later
        // read of that key sees the latest ID delivered.
        SpUtils.getInstance("google").put("adjust_gps_adid", str);
    }

    @Override // callback.ActivityCallbacks
    public final void onCallback() {
        // Type 27 and the default run the same statement, so this callback behaves alike for every
        // type.
        switch (this.type) {
            case 27:
                int i = XiajiDailiActivity.INITIAL_INDEX;
                return;
            default:
                int i2 = XiajiDailiActivity.INITIAL_INDEX;
                return;
        }
    }

    @Override // callback.InitListener
    public final void onInit() {
        int i = XiajiDailiActivity.INITIAL_INDEX;
    }
}
