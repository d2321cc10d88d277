/*
 * Shows the top three entries of a ranking as a podium inside a fragment and routes taps on them.
 * newInstance puts type and rankType into the arguments, which onCreateView reads before initView
 * binds the views. showRanks may be called before or after the view exists: it stores the list,
 * draws only once ready is set, and initView replays the stored list. Taps open a profile or a
 * live room built from the stored list, and the more button opens RankDetaiActivity with the same
 * type and rankType.
 */
package anchor.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.live.fox.R;
import app.dialog.BaseFragment2;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.ui.rank.RankDetaiActivity;
import com.live.fox.utils.ImageLoader;
import app.state.AppState;

import java.util.List;

public class RankFragment2 extends BaseFragment2 implements View.OnClickListener {
    /**
     * Set only at the end of initView; until then the ImageView fields are null and showRanks must
     * not draw.
     */
    public boolean ready = false;
    public ImageView rank1Image, rank1BgImage, rank2Image, rank2BgImage, rank3Image, rank3BgImage, rank1LiveBadge, rank2LiveBadge, rank3LiveBadge;

    /**
     * Last non-null list given to showRanks, read by onClick for slots 0 to 2; null until the
     * first one arrives.
     */
    public List<Rank> userInfoRespons;
    // with type 2 or 4 the live badges stay hidden
    public int type;
    /**
     * Not used for display here; only forwarded to RankDetaiActivity.
     */
    public int rankType;

    /** The view inflated in onCreateView. */
    public View rootView;

    /**
     * Values go through the arguments Bundle rather than fields, so they are restored when the
     * system recreates the fragment.
     */
    public static RankFragment2 newInstance(int type, int rankType) {
        RankFragment2 rankFragment = new RankFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("rankType", rankType);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_rank1:
                // The size check keeps get(0) from throwing when no list has arrived or it is
                // empty.
                if (userInfoRespons == null || userInfoRespons.size() < 1) return;
                /*第一名*/
                if (userInfoRespons.get(0).getRankHidden() != 0) break; //i神秘人
                // In the first slot, type 2 or 4 sends the tap to the user profile even when the
                // entry is live, in line with its hidden badge.
                if (this.userInfoRespons.get(0).getLiveId() == 0 || type == 2 || type == 4)
                    UserDetailActivity.start(requireActivity(), this.userInfoRespons.get(0).getUid());
                else {
                    // Copies the entry's anchor fields into a new Anchor, which
                    // PlayLiveActivity.start takes to open that live room.
                    Anchor anchor = new Anchor();
                    anchor.setAnchorId(this.userInfoRespons.get(0).getAnchorId());
                    anchor.setNickname(this.userInfoRespons.get(0).getNickname());
                    anchor.setAvatar(this.userInfoRespons.get(0).getAvatar());
                    anchor.setSignature(this.userInfoRespons.get(0).getSignature());
                    anchor.setLiveId(this.userInfoRespons.get(0).getLiveId());
                    anchor.setType(this.userInfoRespons.get(0).getType());
                    anchor.setPrice(this.userInfoRespons.get(0).getPrice());
                    anchor.setPking(this.userInfoRespons.get(0).isPking());
                    anchor.setRq(this.userInfoRespons.get(0).getRq());
                    anchor.setToy(this.userInfoRespons.get(0).getToy());
                    PlayLiveActivity.start(requireActivity(), anchor);
                }

                break;
            case R.id.fl_rank2:
                /*第二名*/
                if (userInfoRespons == null || userInfoRespons.size() < 2) return;
                // As in the first slot, a hidden user here is always blocked.
                if (userInfoRespons.get(1).getRankHidden() != 0) break; //i神秘人

                // Unlike the first slot, type is not checked here: a non-zero liveId always opens
                // the live room.
                if (this.userInfoRespons.get(1).getLiveId() == 0)
                    UserDetailActivity.start(requireActivity(), this.userInfoRespons.get(1).getUid());
                else {
                    Anchor anchor = new Anchor();
                    anchor.setAnchorId(this.userInfoRespons.get(1).getAnchorId());
                    anchor.setNickname(this.userInfoRespons.get(1).getNickname());
                    anchor.setAvatar(this.userInfoRespons.get(1).getAvatar());
                    anchor.setSignature(this.userInfoRespons.get(1).getSignature());
                    anchor.setLiveId(this.userInfoRespons.get(1).getLiveId());
                    anchor.setType(this.userInfoRespons.get(1).getType());
                    anchor.setPrice(this.userInfoRespons.get(1).getPrice());
                    anchor.setPking(this.userInfoRespons.get(1).isPking());
                    anchor.setRq(this.userInfoRespons.get(1).getRq());
                    anchor.setToy(this.userInfoRespons.get(1).getToy());
                    PlayLiveActivity.start(requireActivity(), anchor);
                }
                break;
            case R.id.fl_rank3:
                /*第三名*/
                if (userInfoRespons == null || userInfoRespons.size() < 3) return;
                // Same rules as the second slot: hidden entries always block,
                // and liveId alone chooses the target.
                if (userInfoRespons.get(2).getRankHidden() != 0) break; //i神秘人
                if (this.userInfoRespons.get(2).getLiveId() == 0)
                    UserDetailActivity.start(requireActivity(), this.userInfoRespons.get(2).getUid());
                else{
                    Anchor anchor = new Anchor();
                    anchor.setAnchorId(this.userInfoRespons.get(2).getAnchorId());
                    anchor.setNickname(this.userInfoRespons.get(2).getNickname());
                    anchor.setAvatar(this.userInfoRespons.get(2).getAvatar());
                    anchor.setSignature(this.userInfoRespons.get(2).getSignature());
                    anchor.setLiveId(this.userInfoRespons.get(2).getLiveId());
                    anchor.setType(this.userInfoRespons.get(2).getType());
                    anchor.setPrice(this.userInfoRespons.get(2).getPrice());
                    anchor.setPking(this.userInfoRespons.get(2).isPking());
                    anchor.setRq(this.userInfoRespons.get(2).getRq());
                    anchor.setToy(this.userInfoRespons.get(2).getToy());
                    PlayLiveActivity.start(requireActivity(), anchor);
                }
                break;
            case R.id.tv_more:
                Context context = requireActivity();
                // The flag is set before startActivity, so it is already true by the time
                // RankDetaiActivity is created.
                AppState.rankDetailOpened = true;
                Intent intent = new Intent(context, RankDetaiActivity.class);
                // The detail screen receives the same two values under the same keys used for the
                // fragment arguments.
                intent.putExtra("type", type);
                intent.putExtra("rankType", rankType);
                context.startActivity(intent);

                break;
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(R.layout.rank_fragment, container, false);
        Bundle bundle = getArguments();
        // Without arguments both values stay 0, so badges show for live entries and the first slot
        // can open live rooms.
        if (bundle != null) {
            type = bundle.getInt("type");
            rankType = bundle.getInt("rankType");
        }
        // initView runs after type is read because its showRanks call uses type to decide the
        // badges.
        initView(rootView);
        return rootView;
    }

    private void initView(View v) {
        rank1Image = v.findViewById(R.id.iv_rank1);
        rank1BgImage = v.findViewById(R.id.iv_rank1_bg);
        rank2Image = v.findViewById(R.id.iv_rank2);
        rank2BgImage = v.findViewById(R.id.iv_rank2_bg);
        rank3Image = v.findViewById(R.id.iv_rank3);
        rank3BgImage = v.findViewById(R.id.iv_rank3_bg);
        rank1LiveBadge = v.findViewById(R.id.iv_zbz1);
        rank2LiveBadge = v.findViewById(R.id.iv_zbz2);
        rank3LiveBadge = v.findViewById(R.id.iv_zbz3);

        // All four click targets share onClick, which tells them apart by view id.
        v.findViewById(R.id.fl_rank1).setOnClickListener(this);
        v.findViewById(R.id.fl_rank2).setOnClickListener(this);
        v.findViewById(R.id.fl_rank3).setOnClickListener(this);
        v.findViewById(R.id.tv_more).setOnClickListener(this);

        // ready must be set before this call, or showRanks would store the list and return without
        // drawing.
        ready = true;
        // Draws a list that was passed in before the view existed; if none arrived yet, the null
        // is ignored.
        showRanks(userInfoRespons);

    }

    /**
     * May be called at any time after construction: the list is saved for onClick and for the
     * replay in initView, and drawing happens only once ready is true.
     */
    public final void showRanks(List<Rank> userInfoRespons) {
        // A null list keeps the previous list and the current images.
        if (userInfoRespons == null) return;
        this.userInfoRespons = userInfoRespons;
        if (!ready) return;
        // Slots are reset to hidden with empty backgrounds so a shorter list leaves the extra
        // slots blank, e.g. one entry leaves slots 2 and 3 on rank2_none and rank3_none.
        rank1Image.setVisibility(View.INVISIBLE);
        rank2Image.setVisibility(View.INVISIBLE);
        rank3Image.setVisibility(View.INVISIBLE);
        rank1BgImage.setImageResource(R.drawable.rank1_none);
        rank2BgImage.setImageResource(R.drawable.rank2_none);
        rank3BgImage.setImageResource(R.drawable.rank3_none);

        // Only indices 0 to 2 have a case; later entries are skipped without effect.
        for (int i = 0; i < userInfoRespons.size(); i++) {
            Rank rankUserInfo = userInfoRespons.get(i);
            switch (i) {
                case 0:
                    // Hidden entries get the placeholder image; this fragment sets no name view.
                    if (rankUserInfo.getRankHidden() == 0)
                        ImageLoader.loadImage(getActivity(), rankUserInfo.getAvatar(), rank1Image);
                    else rank1Image.setImageResource(R.drawable.ic_shenmi);
                    // this.userInfoRespons was just set to the parameter, so get(0) is the same
                    // entry as rankUserInfo.
                    if (this.userInfoRespons.get(0).getLiveId() != 0 && type != 2 && type != 4) {
                        ImageLoader.loadDrawable(getActivity(), R.drawable.zhibozhonga, rank1LiveBadge);
                        rank1LiveBadge.setVisibility(View.VISIBLE);
                    } else rank1LiveBadge.setVisibility(View.GONE);
                    // Made visible after the image is set, reversing the reset for this slot.
                    rank1Image.setVisibility(View.VISIBLE);
                    rank1BgImage.setImageResource(R.drawable.rank1_detail);
                    break;
                case 1:
                    if (rankUserInfo.getRankHidden() == 0)
                        ImageLoader.loadImage(getActivity(), rankUserInfo.getAvatar(), rank2Image);
                    else rank2Image.setImageResource(R.drawable.ic_shenmi);
                    if (this.userInfoRespons.get(1).getLiveId() != 0 && type != 2 && type != 4) {
                        ImageLoader.loadDrawable(getActivity(), R.drawable.zhibozhonga, rank2LiveBadge);
                        rank2LiveBadge.setVisibility(View.VISIBLE);
                    } else rank2LiveBadge.setVisibility(View.GONE);
                    rank2Image.setVisibility(View.VISIBLE);
                    rank2BgImage.setImageResource(R.drawable.rank2_detail);
                    break;
                case 2:
                    if (rankUserInfo.getRankHidden() == 0)
                        ImageLoader.loadImage(getActivity(), rankUserInfo.getAvatar(), rank3Image);
                    else rank3Image.setImageResource(R.drawable.ic_shenmi);
                    if (this.userInfoRespons.get(2).getLiveId() != 0 && type != 2 && type != 4) {
                        ImageLoader.loadDrawable(getActivity(), R.drawable.zhibozhonga, rank3LiveBadge);
                        rank3LiveBadge.setVisibility(View.VISIBLE);
                    } else rank3LiveBadge.setVisibility(View.GONE);
                    rank3Image.setVisibility(View.VISIBLE);
                    rank3BgImage.setImageResource(R.drawable.rank3_detail);
                    break;
            }
        }
    }


}
