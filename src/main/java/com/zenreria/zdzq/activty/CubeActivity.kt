/*
 * Runs a three-by-three lights-out puzzle in which each card is lit or grey, and clicking one
 * flips it and its up, down, left and right neighbours. onCreate looks up the views and calls
 * reset, which randomizes the board, zeros the counters, rebinds the click handlers and starts a
 * one-second timer chain on the main-thread handler. Every flip goes through toggleCell, which
 * updates the state array, recolours the card and plays a shrink-and-grow animation. After each
 * move, checkWin stops the timer and plays a staggered pulse once all nine cells are lit.
 */
package com.zenreria.zdzq.activty

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.app.wallpaper.res.R

class CubeActivity : AppCompatActivity() {

    private lateinit var resetButton: Button
    private lateinit var movesCounter: TextView
    private lateinit var timerText: TextView
    private lateinit var statusText: TextView
    private lateinit var gameGrid: Array<Array<MaterialCardView>>
    private var moveCount = 0
    private var elapsedSeconds = 0
    private var timerRunning = false
    private var solved = false
    /**
     * Indexed [i][j] the same way as gameGrid; true means lit.
     */
    private val lightStates = Array(3) { BooleanArray(3) }
    private lateinit var back: ImageView
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each run adds one second and reposts itself only while timerRunning is true. A tick already
     * queued when timerRunning turns false still runs once, but it does not repost.
     */
    private val tickRunnable = object : Runnable {
        override fun run() {
            elapsedSeconds++
            updateTimerText()
            if (timerRunning) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    private fun checkWin() {
        val allOn = (0 until 3).all { i ->
            (0 until 3).all { j ->
                lightStates[i][j]
            }
        }

        if (allOn) {
            solved = true
            timerRunning = false
            statusText.text = "恭喜获胜!"
            statusText.setTextColor(ContextCompat.getColor(this, R.color.gold))

            // 胜利动画
            for(i in 0 until 3){
                for(j in 0 until 3){
                    Handler(Looper.getMainLooper()).postDelayed({
                        val scaleUp = ScaleAnimation(
                            1f, 1.2f, 1f, 1.2f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        scaleUp.duration = 300
                        // REVERSE with one repeat scales up to 1.2 and back again, 600 ms in
                        // total.
                        scaleUp.repeatMode = Animation.REVERSE
                        scaleUp.repeatCount = 1

                        gameGrid[i][j].startAnimation(scaleUp)
                    },(i*100+j*100).toLong())
                }
            }

        }
    }

    /**
     * Neighbours outside 0..2 are skipped, so a corner click flips 3 cells, an edge click 4 and
     * the centre 5. For example, (0,2) flips (0,2), (1,2) and (0,1).
     */
    private fun toggleAround(clickedX: Int, clickedY: Int) {
        moveCount++
        updateMovesText()

        toggleCell(clickedX, clickedY)

        if (clickedX > 0) toggleCell(clickedX - 1, clickedY)
        if (clickedX < 2) toggleCell(clickedX + 1, clickedY)
        if (clickedY > 0) toggleCell(clickedX, clickedY - 1)
        if (clickedY < 2) toggleCell(clickedX, clickedY + 1)

        checkWin()
    }

    private fun toggleCell(i: Int, j: Int) {
        lightStates[i][j] = !lightStates[i][j]
        updateCellColor(i, j)

        // 每个格子的点击动画
        val scale = ScaleAnimation(
            1f, 0.8f, 1f, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scale.duration = 100
        scale.interpolator = AccelerateInterpolator()
        val scale2 = ScaleAnimation(
            0.8f, 1f, 0.8f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scale2.duration = 100
        scale2.interpolator = AccelerateInterpolator()
        // scale2 starts when scale ends, so the card shrinks to 80% over 100 ms and then grows
        // back over another 100 ms.
        scale.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                gameGrid[i][j].startAnimation(scale2)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        gameGrid[i][j].startAnimation(scale)
    }

    private fun reset() {
        moveCount = 0
        elapsedSeconds = 0
        solved = false
        timerRunning = true
        updateMovesText()
        updateTimerText()
        statusText.text = "点亮所有魔方块!"
        statusText.setTextColor(ContextCompat.getColor(this, R.color.grey))

        // Removing the pending tick first keeps a single chain alive when reset is pressed
        // mid-game; without it, each reset would add another chain and the clock would run faster.
        handler.removeCallbacks(tickRunnable)
        handler.postDelayed(tickRunnable, 1000)

        // 初始化所有格子为随机状态
        for (x in 0 until 3) {
            for (y in 0 until 3) {
                lightStates[x][y] = Math.random() > 0.3 // 70% 几率为开
                updateCellColor(x, y)

                // The listeners are rebound on every reset, each replacing the last one, and the
                // solved check blocks moves after a win until the next reset.
                gameGrid[x][y].setOnClickListener {
                    if (!solved) {
                        toggleAround(x, y)
                    }
                }
            }

        }
    }

    private fun updateCellColor(i: Int, j: Int){
        val lit = lightStates[i][j]
        if (lit) {
            // 根据坐标生成动态颜色
            val red = 100 + i * 40
            val green = 150 + j *30
            gameGrid[i][j].setCardBackgroundColor(Color.argb(255,red,green,200))
        } else {
            gameGrid[i][j].setCardBackgroundColor(ContextCompat.getColor(this, R.color.grey))
        }
        // 设置圆角
        gameGrid[i][j].radius = 30f
    }

    private fun updateMovesText() {
        movesCounter.text = "操作: $moveCount"
    }

    private fun updateTimerText() {
        // For example, 125 seconds shows as 02:05.
        val min = elapsedSeconds / 60
        val sec = elapsedSeconds % 60
        timerText.text = String.format("时间: %02d:%02d", min, sec)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cube)

        resetButton = findViewById(R.id.resetButton)
        movesCounter = findViewById(R.id.movesCounter)
        timerText = findViewById(R.id.timerText)
        statusText = findViewById(R.id.statusText)
        back = findViewById(R.id.icBack)

        // 返回按键监听
        back.setOnClickListener { finish() }

        // 初始化格子
        gameGrid = Array(3) { i ->
            Array(3) { j ->
                findViewById<MaterialCardView>(resources.getIdentifier("card_${i}_$j", "id", packageName))
            }
        }

        // 重置按钮点击事件
        resetButton.setOnClickListener {
            reset()
        }
        // 游戏开始
        reset()
    }


    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(tickRunnable)
    }
}
