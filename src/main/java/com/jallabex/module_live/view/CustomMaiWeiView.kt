/*
 * A seat tile for a live room that shows a name, a charm-style text, a round head image, frame and
 * ring SVGA animations, a mute icon, a timed GIF emoji and a PK badge. Construction reads the
 * custom_maiwei attributes and inflates widget_room_mai, binding every child view. Callers then
 * configure the tile through setters that return the view itself, so calls can be chained.
 * Animations are started by playQuanSvga and loadtxkImg and cleared by clearAni and stopQuan.
 * Emoji GIFs are timed by summing frame delays read from Glide's GifDecoder, and a callback hides
 * the emoji when the time is up.
 */
package com.jallabex.module_live.view

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.jallabex.lib_base.socket.SocketPkData
import com.jallabex.lib_base.view.CircularImage
import com.jallabex.module_live.R
import com.jallabex.module_live.ui.room.AdminRoomActivity
import com.jallabex.module_live.ui.zengsong.CharmDetailsDialog
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * It must be created by inflation from XML, because the only constructor needs an AttributeSet,
 * and its context must be an AdminRoomActivity, or the cast in initAttributes throws.
 */
class CustomMaiWeiView(private val mContext: Context, attrs: AttributeSet) :
    LinearLayout(mContext, attrs) {

    private var mwName: String = ""
    private var mwMeili: String = ""
    private var mwImg: Int = 0
    /**
     * Last head-image URL passed to loadImgStr; it is kept but not read back here.
     */
    private var mwImgStr: String = ""
    private var showMeiLi: Boolean = false

    private lateinit var v_headimg: CircularImage
    private lateinit var v_username: TextView
    private lateinit var v_meili: TextView
    private lateinit var v_emoji: ImageView
    private lateinit var v_quan: SVGAImageView
    private lateinit var v_txk: SVGAImageView
    private lateinit var v_txk2: ImageView
    private lateinit var v_jinyan: ImageView
    private var iv_fangzhu: ImageView? = null
    private lateinit var iv_pk_head : ImageView
    /**
     * Assigned fresh on every playQuanSvga call; it is lateinit, so reading it before the first
     * call throws.
     */
    private lateinit var parser: SVGAParser
    private var emojiHideTask: Runnable? = null

    init {
        initAttributes(attrs)
    }

    /**
     * Each child is looked up right before its first setter runs, since setMWName, showMeiLi,
     * setMeiLi and loadImg touch lateinit views that throw if still unassigned.
     */
    private fun initAttributes(attrs: AttributeSet) {
        val array = mContext.obtainStyledAttributes(attrs, R.styleable.custom_maiwei)
        // getString returns null for an absent attribute, and Kotlin's toString on null yields the
        // text "null", so an unset name or value shows that word.
        mwName = array.getString(R.styleable.custom_maiwei_bj_mw_name).toString()
        mwMeili = array.getString(R.styleable.custom_maiwei_bj_mw_meili).toString()
        showMeiLi = array.getBoolean(R.styleable.custom_maiwei_bj_mw_show_meili, false)
        array.recycle()
        // Inflating with this as the root attaches the layout directly under this LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_room_mai, this)
        v_username = view.findViewById(R.id.v_username)
        setMWName(mwName)
        v_meili = view.findViewById(R.id.v_meili)
        showMeiLi(showMeiLi)
        // The uid is empty here, so a tap before a later setMeiLi call opens the dialog with an
        // empty uid.
        setMeiLi(mwMeili, context as AdminRoomActivity, "")
        v_headimg = view.findViewById(R.id.v_headimg)
        loadImg(1)
        v_emoji = view.findViewById(R.id.v_emoji)
        v_jinyan = view.findViewById(R.id.v_jinyan)
        v_quan = view.findViewById(R.id.v_quan)
        v_txk = view.findViewById(R.id.v_txk)
        v_txk2 = view.findViewById(R.id.v_txk2)
        iv_fangzhu = view.findViewById(R.id.iv_fangzhu)
        iv_pk_head = view.findViewById(R.id.iv_pk_head)
    }
    /**
     * Stops both SVGA views only if they are playing and hides the static frame image, which
     * resets the tile's decorations before it is reused.
     */
    fun clearAni(): CustomMaiWeiView {
        if (v_quan.isAnimating) {
            v_quan.stopAnimation()
        }
        if (v_txk.isAnimating) {
            v_txk.stopAnimation()
        }
        v_txk2.visibility = View.GONE
        return this
    }

    fun playQuanSvga(imgUrl: String) {
        // The guard keeps an ongoing ring animation running instead of restarting it, so repeated
        // calls while it plays do nothing.
        if (v_quan.isAnimating) return
        parser = SVGAParser(context)
        // An empty URL falls back to the bundled asset; any other string must be a valid URL, or
        // the URL constructor throws and the catch below only prints the trace.
        if (imgUrl.isEmpty()) {
            try {
                parser.decodeFromAssets("guangquan.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                        v_quan.videoItem = svgaVideoEntity
                        v_quan.loops = 1
                        // loops = 1 plays the animation a single time, and stepToFrame with true
                        // jumps to frame 1 and starts playback.
                        v_quan.stepToFrame(1, true)
                    }
                    // Parse failures are ignored, so the ring simply stays unchanged.
                    override fun onError() {}
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                parser.decodeFromURL(URL(imgUrl), object : SVGAParser.ParseCompletion {
                    override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                        v_quan.videoItem = svgaVideoEntity
                        v_quan.loops = 1
                        v_quan.stepToFrame(1, true)
                    }
                    override fun onError() {}
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stopQuan() {
        v_quan.stopAnimation()
    }

    /**
     * The click listener is replaced on every call, so the dialog always uses the context and uid
     * from the latest call.
     */
    fun setMeiLi(mwMeili: String, context: AdminRoomActivity, uid: String): CustomMaiWeiView {
        this.mwMeili = mwMeili
        v_meili.text = mwMeili
        v_meili.setOnClickListener {
            CharmDetailsDialog(context, uid).show()
        }
        return this
    }

    fun setMeiLi2(s: Spanned) : CustomMaiWeiView{
        v_meili.text = s
        return this
    }

    fun getMeiLi(): String {
        return mwMeili
    }

    /**
     * Records the flag as well as setting visibility; GONE removes the text from layout rather
     * than only hiding it.
     */
    fun showMeiLi(show: Boolean): CustomMaiWeiView {
        showMeiLi = show
        v_meili.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun showJinMai(show: Boolean): CustomMaiWeiView {
        v_jinyan.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun showEmoji(url: String, times: String) {
        emojiHideTask?.let { v_emoji.removeCallbacks(it) }
        v_emoji.visibility = View.VISIBLE
        loadMoreTimeGif(mContext, v_emoji, url, times, object : GifListener {
            override fun gifPlayComplete() {
                v_emoji.visibility = View.GONE
            }
        })
    }

    /**
     * Position 0 shows iv_fangzhu and every other position hides it; the safe call does nothing
     * when the layout has no such view.
     */
    fun setNameNum(pos: Int): CustomMaiWeiView {
        if (pos == 0) {
            iv_fangzhu?.visibility = View.VISIBLE
        } else {
            iv_fangzhu?.visibility = View.GONE
        }
        return this
    }

    /**
     * The literal "0号麦" is shown as "主持麦"; any other name, including an empty one, is shown as
     * given.
     */
    fun setMWName(name: String): CustomMaiWeiView {
        mwName = name
        if (name == "0号麦") {
            v_username.text = "主持麦"
        } else {
            v_username.text = mwName
        }
        return this
    }


    /**
     * Type 1 loads room_kazuo_kong and any other value loads room_kazuo_suo with full disk
     * caching; both reset the name colour to the half-transparent white used for a seat with no
     * user.
     */
    fun loadImg(type: Int): CustomMaiWeiView {
        v_username.setTextColor(Color.parseColor("#80FFFFFF"))
        if (type == 1) {
            Glide.with(mContext).load(R.mipmap.room_kazuo_kong).into(v_headimg)
        } else {
            Glide.with(mContext).load(R.mipmap.room_kazuo_suo)
                .apply(
                    RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                        .dontAnimate()
                ).into(v_headimg)
        }
        return this
    }

    /**
     * Uses a local parser rather than the field, so it does not interfere with playQuanSvga. All
     * errors, including a malformed URL, are swallowed silently.
     */
    fun playTXKTX(txStr: String) {
        try {
            // Like the ring, a frame that is already animating is left alone.
            if (v_txk.isAnimating) return
            val parser = SVGAParser(mContext)
            parser!!.decodeFromURL(URL(txStr), object : SVGAParser.ParseCompletion {
                override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                    v_txk.videoItem = svgaVideoEntity
                    v_txk.stepToFrame(1, true)
                }

                override fun onError() {}
            })
        } catch (e: Exception) {
        }
    }

    /**
     * 加载头像框
     */
    fun loadtxkImg(url: String): CustomMaiWeiView {
        // A non-empty URL containing ".svga" goes to the SVGA frame view. Other non-empty URLs are
        // loaded as a static image into v_txk2. An empty URL changes nothing, so any earlier frame
        // stays until clearAni.
        if (url.isNotEmpty() && url.contains(".svga")) {
            playTXKTX(url)
        } else if (url.isNotEmpty()) {
            v_txk2.visibility = View.VISIBLE
            Glide.with(mContext).load(url).into(v_txk2)
        }
        return this
    }


    /**
     * The same launcher mipmap serves as placeholder and error image, so the head shows it while
     * loading and on failure; the brighter name colour marks a seat with a user.
     */
    fun loadImgStr(url: String): CustomMaiWeiView {
        mwImgStr = url
        v_username.setTextColor(Color.parseColor("#CCFFFFFF"))
        Glide.with(mContext).load(mwImgStr)
            .apply(
                RequestOptions.errorOf(R.mipmap.ic_launcher_app)
                    .placeholder(R.mipmap.ic_launcher_app)
                    .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
            ).into(v_headimg)
        return this
    }

    /**
     * Position 0 never shows a badge. Positions 1, 2, 5 and 6 form group A and the rest form group
     * B.
     */
    fun loadPK(position: Int, is_show_pk : SocketPkData) : CustomMaiWeiView{
        // A value of 2 hides all badges; 1 shows team colours; any other value shows results.
        if (is_show_pk.is_pk == 2 || position == 0) {
            iv_pk_head.visibility = View.GONE
        } else {
            iv_pk_head.visibility = View.VISIBLE
            // For example, position 3 with is_pk == 1 is not in the group A list, so it gets
            // pk_red.
            if (is_show_pk.is_pk == 1){
                if (position == 1|| position == 2|| position == 5|| position == 6){
                    iv_pk_head.setImageResource(R.mipmap.pk_llue)
                } else {
                    iv_pk_head.setImageResource(R.mipmap.pk_red)
                }
            } else {
                // The group values are compared after toFloat. For example, values 120 and 80 give
                // position 2 pk_victory and position 3 pk_failed.
                if (is_show_pk.group_a_value.toFloat() > is_show_pk.group_b_value.toFloat()) {
                    if (position == 1|| position == 2|| position == 5|| position == 6){
                        iv_pk_head.setImageResource(R.mipmap.pk_victory)
                    } else {
                        iv_pk_head.setImageResource(R.mipmap.pk_failed)
                    }
                } else if (is_show_pk.group_a_value.toFloat() == is_show_pk.group_b_value.toFloat()){
                    iv_pk_head.setImageResource(R.mipmap.pk_draw)      // 平局
                } else {
                    if (position == 1|| position == 2|| position == 5|| position == 6){
                        iv_pk_head.setImageResource(R.mipmap.pk_failed)
                    } else {
                        iv_pk_head.setImageResource(R.mipmap.pk_victory)
                    }
                }
            }
        }
        return this
    }

    interface GifListener {
        fun gifPlayComplete()
    }

    /**
     * Plays a GIF into imageView and calls gifListener once the requested number of seconds has
     * passed, which lets showEmoji hide the emoji afterwards.
     */
    fun loadMoreTimeGif(
        context: Context, imageView: ImageView,
        url: String, times: String, gifListener: GifListener
    ) {
        try {
            Glide.with(context)
                .asGif()
                .load(url)
                .listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<GifDrawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on with its default failure handling; no
                        // completion callback is posted, so the view stays visible.
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        try {
                            // Read per-frame delays from Glide's internal GifDecoder via reflection
                            val stateField = GifDrawable::class.java.getDeclaredField("state")
                            stateField.isAccessible = true
                            val fClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState")
                            val fFrameLoader =fClass.getDeclaredField("frameLoader")
                            fFrameLoader.isAccessible = true
                            val gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
                            val gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder")
                            gifDecoderField.isAccessible = true
                            val gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder")
                            val gifDecoder = gifDecoderField!![fFrameLoader[stateField[resource]]]
                            val getDelay = gifDecoderClass.getDeclaredMethod("getDelay", Int::class.javaPrimitiveType)
                            getDelay.isAccessible = true
                            // Sum of getDelay for every frame, in milliseconds; for example, 3
                            // frames of 100 ms give 300.
                            var duration = 0
                            for (i in 0 until resource.frameCount) {
                                duration += getDelay.invoke(gifDecoder, i) as Int
                            }
                            var loopCount = 1
                            Log.d("❤❤❤❤❤", "$loopCount--1")
                            try {
                                // With times "2" and a duration of 300, loopCount becomes 1 + 2000
                                // / 300 = 7. A non-numeric times throws NumberFormatException,
                                // which is caught here, so loopCount stays 1.
                                loopCount += times.toInt() * 1000 / duration
                                Log.d("❤❤❤❤❤", "$loopCount--2")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            Log.d("❤❤❤❤❤", "$loopCount--3")
                            resource.setLoopCount(loopCount)
                            // This product of 7 × 300 = 2100 is only kept when times fails to
                            // parse. Otherwise it is replaced below by 2 × 1000 = 2000.
                            var allTimes = loopCount * duration
                            Log.d("❤❤❤❤❤", "$loopCount*$duration=$allTimes")
                            Log.d("❤❤❤❤❤", times)
                            try {
                                allTimes = times.toInt() * 1000
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The callback is posted to the view's handler, so it runs on the main
                            // thread after allTimes milliseconds.
                            emojiHideTask?.let { imageView.removeCallbacks(it) }
                            val task = Runnable { gifListener.gifPlayComplete() }
                            emojiHideTask = task
                            imageView.postDelayed(task, allTimes.toLong())
                        } catch (e: NoSuchFieldException) {
                            e.printStackTrace()
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        } catch (e: NoSuchMethodException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Returning false lets Glide still set the drawable on imageView after the
                        // loop count has been changed.
                        return false
                    }
                }).into(imageView)
        } catch (e: Exception) {
        }

    }
}
