/*
 * Shows a multi-anchor PK battle as two columns of PkAnchorItemView rows, with a team score bar
 * and a status strip with a countdown. addTeams, arrangeTeams, assignTeamIds and removeAnchor find
 * each anchor's row by anchorId and place it by sortNum: 1 and 3 go in the left column and 2 and 4
 * in the right, with 1 and 2 on top. updatePkStatus switches between linking (1), the timed PK
 * (2), punish time (3) and the draw display (4). Each switch disposes the three stored
 * subscriptions, and states 2 to 4 start an RxJava one-second ticker sized by pkTime, pkPunishTime
 * or drawShowSeconds. onPkResult picks state 3 or 4 from a result, then pushes team and per-anchor
 * scores to the bar and the rows.
 */
package com.live.fox.ui.live

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import com.live.fox.R
import com.live.fox.data.entity.PKTeamInfo
import com.live.fox.data.entity.PkNewStatus
import com.live.fox.data.entity.PkResultScoreData
import com.live.fox.data.entity.TeamInfo
import com.live.fox.utils.ActivityUtils
import com.live.fox.utils.DensityUtil
import com.opensource.svgaplayer.SVGAImageView
import display.ScreenUtils
import java.util.concurrent.TimeUnit

/**
 * Implements OnClickListener itself so the rules text tvPkGuize can be wired with
 * setOnClickListener(this); onClick forwards the click to pkControllerListener.
 */
class ControllerLivePkView : ConstraintLayout, View.OnClickListener {
    /**
     * Every child of both columns must be a PkAnchorItemView: each loop here casts children
     * without a check, so any other view type makes those casts throw ClassCastException.
     */
    lateinit var ll_left_pk_container: LinearLayout
    lateinit var ll_right_pk_container: LinearLayout
    lateinit var layout_pk_progress: FrameLayout
    lateinit var progressBar_pk: ProgressBar
    lateinit var svgPkProgress: SVGAImageView
    lateinit var layout_pk_status: LinearLayout
    lateinit var layCountdown: LinearLayout
    lateinit var tvPkGuize: TextView
    lateinit var tvPkLinking: TextView
    lateinit var tvPkCountdown: TextView
    lateinit var tvPkCfTitle: TextView
    lateinit var ivPkTitle: ImageView

    var pkData: PkNewStatus? = null
    /**
     * Last status passed to updatePkStatus or set by onPkResult; the default 0 matches none of the
     * status branches. applyAnchorScores forwards it to each row.
     */
    var pkStatus = DEFAULT_VALUE
    var pkFirst = false

    var pkFirstAnchorId = DEFAULT_VALUE.toLong()
    var pkId = DEFAULT_VALUE.toLong()

    /**
     * Length in seconds of the state 2 countdown; it is read only when updatePkStatus(2) starts
     * the ticker, so a later setPkTimes does not change a running countdown.
     */
    var pkTime: Long = DEFAULT_VALUE.toLong()

    //惩罚时间
    var pkPunishTime = DEFAULT_VALUE.toLong()

    /**
     * Only the value 1 shows the team score texts, progress bar and animation in updatePkStatus;
     * any other value hides them. It is also passed to each row's bindTeam.
     */
    var teamType = DEFAULT_VALUE
    /**
     * This class only disposes the three disposable fields and never assigns them; whatever
     * subscription is stored in them stops on every updatePkStatus branch and in resetPkViews.
     */
    var pkDisposable: io.reactivex.disposables.Disposable? = null

    var cFDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Seconds for the draw-state ticker; onPkResult fills it from drawShowSeconds and uses 10 when
     * that value is absent.
     */
    var drawShowSeconds = DEFAULT_VALUE.toLong()

    var drawShowDisposable: io.reactivex.disposables.Disposable? = null

    @JvmField
    var svgaVideoItem: com.opensource.svgaplayer.t_2? = null
    var pkControllerListener: PkControllerListener? = null

    //pk积分
    lateinit var tv_left_team_value: TextView
    lateinit var tv_right_team_value: TextView

    /**
     * Read fresh on every access, so the x offsets in updatePkStatus and applyTeamScores follow
     * the current screen width.
     */
    val screenWidth: Int
        get() = ScreenUtils.getScreenWidth(context)

    constructor(context: Context) : this(context, null)
    /**
     * Inflates with attachToRoot true, so the views found below are children of this layout. Both
     * scores start at "0" and the bar at its midpoint, so neither side leads before any score
     * arrives.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_controller_live_pk, this, true)
        ll_left_pk_container = findViewById(R.id.ll_left_pk_controller)
        ll_right_pk_container = findViewById(R.id.ll_right_pk_controller)
        layout_pk_progress = findViewById(R.id.layout_pk_progress)
        progressBar_pk = findViewById(R.id.progressBar_pk)
        svgPkProgress = findViewById(R.id.svgPkProgress)
        layout_pk_status = findViewById(R.id.layout_pk_status)
        layCountdown = findViewById(R.id.layCountdown)
        tvPkGuize = findViewById(R.id.tvPkGuize)
        tvPkGuize.setOnClickListener(this)
        tvPkLinking = findViewById(R.id.tvPkLinking)
        tvPkCountdown = findViewById(R.id.tvPkCountdown)
        ivPkTitle = findViewById(R.id.ivPkTitle)
        tvPkCfTitle = findViewById(R.id.tvPkCfTitle)
        tv_left_team_value = findViewById(R.id.tv_left_team_value)
        tv_left_team_value.text = "0"
        tv_right_team_value = findViewById(R.id.tv_right_team_value)
        tv_right_team_value.text = "0"
        // Starts loading the pk_progress_red.svga asset, with a SvgaLoadListener tied to this
        // view.
        com.opensource.svgaplayer.j_2(ActivityUtils.getAppContext()).f("pk_progress_red.svga", SvgaLoadListener(this), null)
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.pk_progressbar_red_blue, context.theme)
        progressBar_pk.progressDrawable = drawable
        progressBar_pk.progress = progressBar_pk.max / 2
    }

    /**
     * Only stores the durations; nothing restarts. Call it before updatePkStatus(2) or (3), whose
     * tickers read these values when they start. With the default 0, take(1) yields a single tick.
     */
    fun setPkTimes(pkTime: Long, pkPunishTime: Long) {
        this.pkTime = pkTime
        this.pkPunishTime = pkPunishTime
    }

    /**
     * Sets the pk identifiers and clears pkFirst; no view changes.
     */
    fun resetPkInfo(firstAnchorId: Long, pkId: Long) {
        pkFirst = false
        pkFirstAnchorId = firstAnchorId
        this.pkId = pkId
    }

    /**
     * Applies a status to every row through resetPk, then to the score bar, then to the countdown
     * strip. Because each countdown branch disposes the stored subscriptions and starts a new
     * ticker, entering the same state again restarts its countdown from the full duration.
     */
    fun updatePkStatus(pkstatus: Int) {
        Log.e("PK ROOM", "---------pkStatus:$pkstatus")
        pkStatus = pkstatus
        var item: PkAnchorItemView
        var count = ll_left_pk_container.childCount
        for (i in 0 until count) {
            item = ll_left_pk_container.getChildAt(i) as PkAnchorItemView
            item.resetPk(pkStatus)
        }
        count = ll_right_pk_container.childCount
        for (i in 0 until count) {
            item = ll_right_pk_container.getChildAt(i) as PkAnchorItemView
            item.resetPk(pkStatus)
        }
        // The score bar appears only for teamType 1. State 1 zeroes both scores, centers the bar
        // and hides the animation; state 2 places the animation over the bar's current split.
        if (teamType == 1) {
            progressBar_pk.visibility = View.VISIBLE
            svgPkProgress.visibility = View.VISIBLE
            tv_left_team_value.visibility = View.VISIBLE
            tv_right_team_value.visibility = View.VISIBLE
            when (pkStatus) {
                1 -> {
                    tv_left_team_value.text = "0"
                    tv_right_team_value.text = "0"
                    progressBar_pk.progress = progressBar_pk.max / 2
                    svgPkProgress.visibility = View.GONE
                }

                2 -> {
                    // Example: progress 30 of max 100 on a 1080 px screen gives 324 px, and the
                    // view is then shifted left by 120 dp converted to pixels.
                    val move_length = (1.0f *progressBar_pk.progress)/progressBar_pk.max*screenWidth
                    svgPkProgress.x = move_length - DensityUtil.dp2px(120f)
                    if(pkStatus == 2){
                        if(!svgPkProgress.b){
                            svgPkProgress.visibility = View.VISIBLE
                            svgPkProgress.setVideoItem(svgaVideoItem)
                            svgPkProgress.f(0)
                        }
                    }
                    else{
                        svgPkProgress.g(svgPkProgress.d)
                    }
                }
            }

        } else {
            tv_left_team_value.visibility = View.GONE
            tv_right_team_value.visibility = View.GONE
            progressBar_pk.visibility = View.GONE
            svgPkProgress.visibility = View.GONE
        }


        // This switch reads the argument, which equals pkStatus at this point. A value other than
        // 1 to 4 leaves the strip and any running tickers as they were.
        when (pkstatus) {
            2 -> {
                layCountdown.visibility = View.VISIBLE
                tvPkLinking.visibility = View.GONE
                tvPkCfTitle.visibility = View.GONE
                tvPkCountdown.visibility = View.VISIBLE
                ivPkTitle.visibility = View.VISIBLE
                pkDisposable?.dispose()
                cFDisposable?.dispose()
                drawShowDisposable?.dispose()
                // interval(0, 1 s) fires at once and then every second. take(pkTime + 1) keeps
                // ticks 0..pkTime, so pkTime 3 gives 4 ticks, ending about 3 s later. Results are
                // observed on the Android main thread.
                io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(pkTime + 1)
                    .map(LongMapper(0, RemainingTimeMapper22(pkTime)))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(PkCountdownObserver2(this))
            }
            // Punish state: shows the R.string.publish title in place of the title image and
            // counts pkPunishTime + 1 ticks the same way.
            3 -> {
                layCountdown.visibility = View.VISIBLE
                tvPkLinking.visibility = View.GONE
                tvPkCfTitle.visibility = View.VISIBLE
                tvPkCfTitle.setTextColor(Color.parseColor("#F20A23"))
                tvPkCfTitle.text = context.getString(R.string.publish)
                ivPkTitle.visibility = View.GONE
                tvPkCountdown.visibility = View.VISIBLE
                pkDisposable?.dispose()
                cFDisposable?.dispose()
                drawShowDisposable?.dispose()
                io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(pkPunishTime + 1)
                    .map(PkLongMapper(0, RemainingTimeMapper(pkPunishTime)))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(PkCountdownObserver(this))
            }
            // Draw state: shows the R.string.heju title and hides the countdown text. A ticker of
            // drawShowSeconds + 1 ticks still runs into PkFirstObserver.
            4 -> {
                layCountdown.visibility = View.VISIBLE
                tvPkLinking.visibility = View.GONE
                tvPkCfTitle.visibility = View.VISIBLE
                tvPkCfTitle.setTextColor(Color.parseColor("#ffffff"))
                tvPkCfTitle.text = context.getString(R.string.heju)
                ivPkTitle.visibility = View.GONE
                tvPkCountdown.visibility = View.GONE
                pkDisposable?.dispose()
                cFDisposable?.dispose()
                drawShowDisposable?.dispose()
                io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(drawShowSeconds + 1)
                    .map(
                        LongMapper(
                            1,
                            RemainingTimeMapper2(drawShowSeconds)
                        )
                    )
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(PkFirstObserver(this))
            }
            // Linking state: hides the countdown strip, shows tvPkLinking and stops the stored
            // tickers. It also blanks the countdown text, so no stale time shows when the strip
            // returns.
            1 -> {
                layCountdown.visibility = View.GONE
                tvPkLinking.visibility = View.VISIBLE
                pkDisposable?.dispose()
                cFDisposable?.dispose()
                drawShowDisposable?.dispose()
                tvPkCountdown.text = ""
            }
        }
    }

    /**
     * Moves rows whose anchor got a new sortNum and rebinds the rest; it never creates or deletes
     * rows, which addTeams and removeAnchor do. A null list returns at once. teams.first throws
     * NoSuchElementException when no entry has sortNum 1.
     */
    fun arrangeTeams(teams: ArrayList<TeamInfo>?) {
        if (teams == null) {
            return
        }
        var anchor = teams.first { it.sortNum == 1 }
        var index_left: Int

        var index_right: Int
        val redTeamId: Int
        val blueTeamId: Int
        // The condition reduces to teamId != 2: red is 2 and blue is 1 only when the sortNum 1
        // anchor is on team 2. Example: teamId 3 still gives red 1 and blue 2.
        if (anchor.teamId == 1 || anchor.teamId != 2) {
            redTeamId = 1
            blueTeamId = 2
        } else {
            redTeamId = 2
            blueTeamId = 1
        }
        // Writes redTeamId and blueTeamId into every TeamInfo, so the caller's list objects are
        // changed.
        teams.forEach {
            it.redTeamId = redTeamId
            it.blueTeamId = blueTeamId
            // look for the anchor's view whose position has changed
            index_right = -1
            // Rows whose sortNum already equals the new one fail this test and fall to the last
            // branch, where they are only rebound. When both columns match, the right-column hit
            // takes priority below.
            for (i in 0 until ll_right_pk_container.childCount) {
                val item = ll_right_pk_container.getChildAt(i) as PkAnchorItemView
                if (item.anchorId == it.anchorId && item.sortNum != it.sortNum) {
                    index_right = i
                    break
                }
            }
            index_left = -1
            for (i in 0 until ll_left_pk_container.childCount) {
                val item = ll_left_pk_container.getChildAt(i) as PkAnchorItemView
                if (item.anchorId == it.anchorId && item.sortNum != it.sortNum) {
                    index_left = i
                    break
                }
            }
            var team: PkAnchorItemView
            if (index_right != -1) {
                team = ll_right_pk_container[index_right] as PkAnchorItemView
                team.bindTeam(teamType, it)
                // From the right column, sortNum 2 moves to the right top. Values 1 and 3 move to
                // the left column, 1 at index 0 and 3 at index min(1, childCount). Value 4 stays
                // in the right column at min(1, childCount).
                when (it.sortNum) {
                    2 -> {
                        ll_right_pk_container.removeView(
                            team
                        )
                        ll_right_pk_container.addView(
                            team,
                            0
                        )
                    }

                    1, 3 -> {
                        // weightSum is set from the counts before the move. With 2 right rows and
                        // 1 left row, right becomes 1 and left becomes 2, matching the counts
                        // after the move.
                        ll_right_pk_container.weightSum = ll_right_pk_container.childCount - 1f
                        ll_right_pk_container.removeView(
                            team
                        )
                        ll_left_pk_container.weightSum = ll_left_pk_container.childCount + 1f
                        // minOf(1, childCount) picks the second slot when the column already has a
                        // row and index 0 when it is empty, so addView never gets an index past
                        // the end.
                        ll_left_pk_container.addView(
                            team,
                            if (it.sortNum == 1) 0 else minOf(1, ll_left_pk_container.childCount)
                        )
                    }

                    4 -> {
                        ll_right_pk_container.removeView(
                            team
                        )
                        ll_right_pk_container.addView(
                            team,
                            minOf(1, ll_right_pk_container.childCount)
                        )
                    }

                }
            } else if (index_left != -1) {

                // From the left column, only sortNum 2 and 4 cause a move, to the right column's
                // top or second slot. A left row now marked 1 or 3 is rebound but keeps its
                // position.
                team = ll_left_pk_container[index_left] as PkAnchorItemView
                team.bindTeam(teamType, it)
                when (it.sortNum) {
                    2 -> {
                        ll_left_pk_container.weightSum=ll_left_pk_container.childCount - 1f
                        ll_left_pk_container.removeView(team)
                        ll_right_pk_container.weightSum = ll_right_pk_container.childCount + 1f
                        ll_right_pk_container.addView(
                            team,
                            0
                        )
                    }

                    4 -> {
                        ll_left_pk_container.weightSum=ll_left_pk_container.childCount - 1f
                        ll_left_pk_container.removeView(team)
                        ll_right_pk_container.weightSum = ll_right_pk_container.childCount + 1f
                        ll_right_pk_container.addView(
                            team,
                            minOf(1, ll_right_pk_container.childCount)
                        )
                    }
                }
            } else {
                // No moved row was found, so the anchor's row is rebound wherever it sits; an
                // anchor with no row in either column is skipped.
                index_right = indexOfRightAnchor(it.anchorId)
                index_left = indexOfLeftAnchor(it.anchorId)
                if (index_right != -1) {
                    val anchorItemView =
                        ll_right_pk_container[index_right] as PkAnchorItemView
                    anchorItemView.bindTeam(teamType, it)
                }
                if (index_left != -1) {
                    val anchorItemViewLeft =
                        ll_left_pk_container[index_left] as PkAnchorItemView
                    anchorItemViewLeft.bindTeam(teamType, it)
                }
            }
        }
    }

    /**
     * Linear search by anchorId that returns the first matching index or -1; indexOfRightAnchor
     * does the same for the right column.
     */
    fun indexOfLeftAnchor(anchorId: Long): Int {
        var item: PkAnchorItemView
        var count = ll_left_pk_container.childCount
        for (i in 0 until count) {
            item = ll_left_pk_container.getChildAt(i) as PkAnchorItemView
            if (item.anchorId == anchorId) {
                return i
            }
        }
        return -1
    }


    fun indexOfRightAnchor(anchorId: Long): Int {
        var item: PkAnchorItemView
        var count = ll_right_pk_container.childCount
        for (i in 0 until count) {
            item = ll_right_pk_container.getChildAt(i) as PkAnchorItemView
            if (item.anchorId == anchorId) {
                return i
            }
        }
        return -1
    }

    /**
     * Looks up each row's score with its anchorId as a string key; rows without an entry keep
     * their display. A missing rank is sent as 0 and a missing result as -1, together with the
     * current pkStatus.
     */
    fun applyAnchorScores(pkNewStatusMap: Map<String, PkResultScoreData.ScoreInfo>) {
        var item: PkAnchorItemView
        var count = ll_left_pk_container.childCount
        for (i in 0 until count) {
            item = ll_left_pk_container.getChildAt(i) as PkAnchorItemView
            pkNewStatusMap[item.anchorId.toString()]?.let {
                item.showResult(
                    pkStatus,
                    it.anchorScore,
                    it.anchorRank?.toInt() ?: 0,
                    it.result?.toInt() ?: -1
                )
            }
        }
        count = ll_right_pk_container.childCount
        for (i in 0 until count) {
            item = ll_right_pk_container.getChildAt(i) as PkAnchorItemView
            pkNewStatusMap[item.anchorId.toString()]?.let {
                item.showResult(
                    pkStatus,
                    it.anchorScore,
                    it.anchorRank?.toInt() ?: 0,
                    it.result?.toInt() ?: -1
                )
            }
        }
    }

    /**
     * Needs at least one row in the left column: get(0) throws IndexOutOfBoundsException when it
     * is empty. If the left row's teamId is 1, team "1" is shown on the left. Any other value,
     * null included, puts team "2" on the left. Missing team scores count as 0.
     */
    fun applyTeamScores(teamMap: Map<String, PkResultScoreData.TeamScoreInfo>) {
        var team_red_value = 0
        var team_blue_value = 0
        var anchorItemView = ll_left_pk_container[0] as PkAnchorItemView
        var view_left_team_id = anchorItemView.info?.teamId
        if(view_left_team_id == 1){
            team_red_value = teamMap["1"]?.teamScore ?: 0
            team_blue_value = teamMap["2"]?.teamScore ?: 0
        }
        else{
            team_red_value = teamMap["2"]?.teamScore ?: 0
            team_blue_value = teamMap["1"]?.teamScore ?: 0
        }
        tv_left_team_value.text = team_red_value.toString()
        tv_right_team_value.text = team_blue_value.toString()

        // The bar starts at the midpoint and moves by the raw score difference, clamped to
        // 15%..85% of max. With max 100, left 30 and right 50 give 50 - 20 = 30; left 0 and right
        // 80 give -30, clamped to 15. Equal scores keep 50.
        var new_progress = progressBar_pk.max / 2
        if(team_red_value != team_blue_value){
            new_progress = progressBar_pk.max/2 - (team_blue_value-team_red_value)
            Log.e("Pk room","PK $new_progress")
            if(new_progress > (progressBar_pk.max*85)/100){
                new_progress = (progressBar_pk.max*85)/100
            }
            if(new_progress < (progressBar_pk.max*15)/100){
                new_progress = (progressBar_pk.max*15)/100
            }
        }
        progressBar_pk.progress = new_progress
        // Same positioning as in updatePkStatus, so the animation follows the new split.
        val move_length = (1.0f *progressBar_pk.progress)/progressBar_pk.max*screenWidth
        svgPkProgress.x = move_length - DensityUtil.dp2px(120f)

    }

    /**
     * Clears both columns and stops the stored tickers. Score texts, the bar and the status fields
     * keep their values; updatePkStatus(1) with teamType 1 is what zeroes them.
     */
    fun resetPkViews() {
        ll_left_pk_container.removeAllViews()
        ll_right_pk_container.removeAllViews()
        pkDisposable?.dispose()
        cFDisposable?.dispose()
        drawShowDisposable?.dispose()
    }

    /**
     * Removes the anchor's row from the left column if present, otherwise from the right.
     * arrangeTeams then moves the remaining rows to match the new list. weightSum 1 fits the
     * single row of weight 1 left in a column that held two.
     */
    fun removeAnchor(info: PKTeamInfo) {
        val anchorId = info.anchorId
        var index_left: Int

        var index_right: Int
        index_left = indexOfLeftAnchor(anchorId)
        index_right = indexOfRightAnchor(anchorId)
        if (index_left != -1) {
            ll_left_pk_container.weightSum = 1f
            ll_left_pk_container.removeViewAt(index_left)
        } else if (index_right != -1) {
            ll_right_pk_container.weightSum = 1f
            ll_right_pk_container.removeViewAt(index_right)
        }
        // Runs even when the anchor had no row; a null pkTeamList skips it.
        info.pkTeamList?.let { arrangeTeams(it) }
    }

    /**
     * Sets teamType and anchorLiveRoom before arranging, because arrangeTeams and the new rows
     * read them. Existing rows are rearranged first; a new row is then created only for anchors
     * absent from both columns.
     */
    fun addTeams(teams: ArrayList<TeamInfo>?, teamType: Int, anchorLiveRoom: Boolean) {
        this.teamType = teamType
        this.anchorLiveRoom = anchorLiveRoom
        arrangeTeams(teams)
        teams?.forEach {
            var index_left = indexOfLeftAnchor(it.anchorId)
            var index_right = indexOfRightAnchor(it.anchorId)
            if (index_left == -1 && index_right == -1) {
                val anchorItemView = PkAnchorItemView(context, null)
                anchorItemView.tag = it.anchorId
                anchorItemView.anchorLiveRoom = this.anchorLiveRoom
                anchorItemView.onPkControllerListen = pkControllerListener
                // Zero length along the layout with weight 1, so rows share the column equally
                // once weightSum equals the row count, as each branch below sets it.
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f
                )
                // Each column takes at most two rows; sortNum 1 and 2 insert at the top, and 3 and
                // 4 at min(1, childCount). anchorMe is true only for sortNum 1. With a full column
                // or an unknown sortNum, the new row stays detached but is still bound below.
                when (it.sortNum) {
                    1 -> {
                        if (ll_left_pk_container.childCount < 2) {
                            Log.e("PK ROOM", "------add 左上")
                            anchorItemView.anchorMe = true
                            ll_left_pk_container.weightSum = ll_left_pk_container.childCount + 1f
                            ll_left_pk_container.addView(
                                anchorItemView, 0, params
                            )
                        }
                    }

                    2 -> {
                        if (ll_right_pk_container.childCount < 2) {
                            Log.e("PK ROOM", "------add 右上")
                            anchorItemView.anchorMe = false
                            ll_right_pk_container.weightSum = ll_right_pk_container.childCount + 1f
                            ll_right_pk_container.addView(
                                anchorItemView, 0, params
                            )
                        }
                    }

                    3 -> {
                        if (ll_left_pk_container.childCount < 2) {
                            Log.e("PK ROOM", "------add 左下")
                            anchorItemView.anchorMe = false
                            ll_left_pk_container.weightSum = ll_left_pk_container.childCount + 1f
                            ll_left_pk_container.addView(
                                anchorItemView, minOf(1, ll_left_pk_container.childCount), params
                            )
                        }
                    }

                    4 -> {
                        if (ll_right_pk_container.childCount < 2) {
                            Log.e("PK ROOM", "------add 右下")
                            anchorItemView.anchorMe = false
                            ll_right_pk_container.weightSum = ll_right_pk_container.childCount + 1f
                            ll_right_pk_container.addView(
                                anchorItemView, minOf(1, ll_right_pk_container.childCount), params
                            )
                        }
                    }
                }
                anchorItemView.bindTeam(this.teamType, it)
                anchorItemView.applyVoiceStatus(it.banStatus)
            }
        }
    }

    /**
     * Applies a ban status to the anchor's row, checking the left column first; an anchor with no
     * row is ignored.
     */
    fun setAnchorBanStatus(banStatus: Int, anchorId: Long) {
        val index_left = indexOfLeftAnchor(anchorId)
        val index_right = indexOfRightAnchor(anchorId)
        if (index_left != -1) {
            val anchorItemView = ll_left_pk_container[index_left] as PkAnchorItemView
            anchorItemView.applyVoiceStatus(banStatus)
        } else if (index_right != -1) {
            val anchorItemView = ll_right_pk_container[index_right] as PkAnchorItemView
            anchorItemView.applyVoiceStatus(banStatus)
        }
    }

    /**
     * Status 2 ends the timed part. drawFlag 1 starts the draw state with drawShowSeconds, and
     * anything else starts the punish state with pkPunishSeconds; both default to 10. Any other
     * status only sets pkStatus to 2, without a ticker. Scores are applied afterwards, so rows
     * receive the status just chosen.
     */
    fun onPkResult(pkScore: PkResultScoreData) {
        if(pkScore.status == 2){
            if(null != pkScore.drawFlag &&  pkScore.drawFlag == 1){
                drawShowSeconds = (pkScore.drawShowSeconds ?: 10).toLong()
                updatePkStatus(4)
            }
            else{
                pkPunishTime = (pkScore.pkPunishSeconds ?: 10).toLong()
                updatePkStatus(3)
            }
        }
        else{
            pkStatus = 2
        }
        applyTeamScores(pkScore.teamMap)
        applyAnchorScores(pkScore.pkNewStatusMap)
    }

    /**
     * Rebinds rows in place with fresh team ids, like the last branch of arrangeTeams but with no
     * moves. It uses the same red/blue rule and throws the same NoSuchElementException when no
     * entry has sortNum 1. A null list only updates teamType.
     */
    fun assignTeamIds(info: PKTeamInfo) {
        teamType = info.teamType

        var index_left: Int
        var index_right: Int
        var redTeamId: Int
        var blueTeamId: Int
        info.pkTeamList?.let { teams ->
            var anchor = teams.first { it -> it.sortNum == 1 }
            if (anchor.teamId == 1 || anchor.teamId != 2) {
                redTeamId = 1
                blueTeamId = 2
            } else {
                redTeamId = 2
                blueTeamId = 1
            }

            info.pkTeamList!!.forEach {
                it.redTeamId = redTeamId
                it.blueTeamId = blueTeamId
                index_left = indexOfLeftAnchor(it.anchorId)
                index_right = indexOfRightAnchor(it.anchorId)
                if (index_left != -1) {
                    val anchorItemView = ll_left_pk_container[index_left] as PkAnchorItemView
                    anchorItemView.bindTeam(teamType, it)
                }
                if (index_right != -1) {
                    val anchorItemViewRight =
                        ll_right_pk_container[index_right] as PkAnchorItemView
                    anchorItemViewRight.bindTeam(teamType, it)
                }
            }
        }

    }

    /**
     * Only the rules text is registered with this listener, and its click is forwarded with
     * tvPkGuize as the view.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tvPkGuize) {
            pkControllerListener?.onPkGuizeClick(tvPkGuize)
        }
    }

    fun setOnPkControllerListen(listener: PkControllerListener?) {
        pkControllerListener = listener
    }

    /**
     * Set by addTeams or setAnchorLiveRoom. addTeams also copies it to each new row, while
     * setAnchorLiveRoom leaves existing rows unchanged.
     */
    private var anchorLiveRoom = false

    /** Only the anchor's own room reports the end of the PK time to the server. */
    val reportPkEnd: Boolean
        get() = anchorLiveRoom

    fun setAnchorLiveRoom(anchorLiveRoom: Boolean) {
        this.anchorLiveRoom = anchorLiveRoom
    }

    // remaining seconds as mm:ss
    fun formatCountdown(time: Long): String {
        // Hours are dropped by % 60: 3725 s gives minute 2 and second 5, printed as "02:05".
        val minute = time / 60 % 60
        val second = time % 60
        return String.format("%02d:%02d", minute, second)
    }

    companion object {
        /**
         * Start value for the status, id, time and teamType fields; 0 matches none of the status
         * branches and is not teamType 1.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Implemented by the host to handle the rules text click; the controller's listener is also
     * passed to each new PkAnchorItemView as onPkControllerListen.
     */
    interface PkControllerListener {
        fun onPkGuizeClick(view: TextView)
    }
}
