/*
 * Runs a 4×4 game of 2048 on a custom view. The view's swipes slide and merge tiles, and it
 * reports score changes and the end of a game back to the activity through two listener
 * interfaces. The activity puts the view in its container, wires the restart and undo buttons, and
 * shows a dialog once the view reports a win or a stuck board. The view keeps a single snapshot of
 * the board and score from before the last swipe that moved something, and undo copies it back.
 */
package com.zenreria.zdzq.activty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityGame2048Binding;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

import java.util.Random;

public class Game2048Activity extends AdActivity<ActivityGame2048Binding> {
    private Game2048View gameView;

    private void onExitClick(View v) {
        finish();
    }

    /**
     * Builds the screen. The view is created before its listeners are set, so the reset run from
     * its constructor reports nothing to this activity.
     */
    @Override
    protected void init() {
        showAd(binding.adContainer);
        binding.topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(this::onExitClick);

        gameView = new Game2048View(this);
        binding.gameContainer.removeAllViews();
        binding.gameContainer.addView(gameView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        binding.btnRestart.setOnClickListener(this::onRestartClick);
        binding.btnUndo.setOnClickListener(this::onUndoClick);

        gameView.setScoreListener(this::showScore);
        gameView.setGameOverListener(this::onGameOver);

        // The view's first score report went out before any listener existed, so the label is set
        // to zero here by hand.
        binding.tvScore.setText("分数：0");
    }

    private void onRestartClick(View v) {
        gameView.reset();
    }

    private void onUndoClick(View v) {
        gameView.undo();
    }

    private void showScore(int score) {
        binding.tvScore.setText("分数：" + score);
    }

    private void onGameOver(boolean isWin) {
        showGameOverDialog(isWin);
    }

    private void onRestartConfirm(DialogInterface dialog, int whichButton) {
        gameView.reset();
    }

    private void onExitConfirm(DialogInterface dialog, int whichButton) {
        finish();
    }

    /**
     * Either button ends the dialog: restart clears the board through the view's reset, and exit
     * closes the activity.
     */
    private void showGameOverDialog(boolean isWin) {
        new AlertDialog.Builder(this)
                .setTitle(isWin ? "恭喜胜利！" : "游戏结束")
                .setMessage(isWin ? "你合成了2048！是否重新开始？" : "没有可移动的格子，是否重新开始？")
                .setPositiveButton("重新开始", this::onRestartConfirm)
                .setNegativeButton("退出", this::onExitConfirm)
                .show();
    }

    /**
     * Holds the board, the score and the undo snapshot, turns flings into moves, and draws the
     * grid as equal cells that fill the view.
     */
    public static class Game2048View extends View {
        /**
         * Indexed as [row][column], where 0 is an empty cell and any other value is that tile's
         * number.
         */
        private int[][] tiles = new int[4][4];
        /**
         * Board copy restored by undo, paired with undoScore.
         */
        private int[][] undoTiles = new int[4][4];
        private int score = 0;
        private int undoScore = 0;
        /**
         * Either flag makes move return at once; reset and undo clear both.
         */
        private boolean gameOver = false;
        private boolean won = false;
        private Paint paint = new Paint();
        private Random random = new Random();
        private GestureDetector gestureDetector;

        public interface ScoreListener {
            void onScoreChanged(int score);
        }

        public interface GameOverListener {
            void onGameOver(boolean isWin);
        }

        private ScoreListener scoreListener;
        private GameOverListener gameOverListener;

        public Game2048View(Context context) {
            super(context);
            initGestureDetector();
        }

        public Game2048View(Context context, AttributeSet attrs) {
            super(context, attrs);
            initGestureDetector();
        }

        private void initGestureDetector() {
            gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    if (Math.abs(diffX) > Math.abs(diffY)) {

                        if (diffX > 0) move(3);
                        else move(2);

                    } else {

                        if (diffY > 0) move(1);
                        else move(0);

                    }

                    return true;
                }
            });

            // Empties the board and places the first two tiles before the view is first drawn.
            reset();
        }

        /**
         * Slides the board toward dir (0 up, 1 down, 2 left, 3 right). Each of the four branches
         * copies one line, with its leading tile first, packs out the gaps, merges equal
         * neighbours, packs again and writes the line back.
         */
        private void move(int dir) {
            if (gameOver || won) return;
            // The snapshot is taken before any tile shifts, so undo returns to the board as it was
            // before this swipe. A swipe that moves nothing puts the earlier snapshot back.
            int[][] keptTiles = undoTiles;
            int keptScore = undoScore;
            // A fresh array is needed because keptTiles still points at the old snapshot; copying
            // into that one would ruin the copy the code falls back on below.
            undoTiles = new int[4][4];
            saveState();
            boolean moved = false;
            if (dir == 0) { // up

                for (int col = 0; col < 4; col++) {

                    int[] column = new int[4];
                    int idx = 0;

                    for (int row = 0; row < 4; row++) {

                        if (tiles[row][col] != 0) column[idx++] = tiles[row][col];
                    }

                    // Merges neighbours from the leading edge. For [2,2,2] the first pair becomes
                    // 4, the second 2 stays, and the result is [4,0,2] with the score raised by 4.
                    for (int i = 0; i < idx - 1; i++) {

                        if (column[i] == column[i + 1]) {

                            column[i] *= 2;
                            score += column[i];
                            column[i + 1] = 0;
                            // Skips the zero just written, so no tile takes part in two merges
                            // during one swipe.
                            i++;
                        }
                    }

                    // Packs the merged values together again, so [4,0,2] becomes [4,2,0,0].
                    int[] merged = new int[4];
                    idx = 0;

                    for (int row = 0; row < 4; row++) {

                        if (column[row] != 0) merged[idx++] = column[row];
                    }

                    for (int row = 0; row < 4; row++) {

                        // Any cell that differs from the board before counts as a move. A merge
                        // always changes a cell, so the score can only rise on a swipe that moves.
                        if (tiles[row][col] != merged[row]) moved = true;
                        tiles[row][col] = merged[row];
                    }
                }
            } else if (dir == 1) { // down

                for (int col = 0; col < 4; col++) {

                    int[] column = new int[4];
                    int idx = 0;

                    // Reads from the bottom, so index 0 is the tile that ends up at the bottom
                    // edge.
                    for (int row = 3; row >= 0; row--) {

                        if (tiles[row][col] != 0) column[idx++] = tiles[row][col];
                    }

                    for (int i = 0; i < idx - 1; i++) {

                        if (column[i] == column[i + 1]) {

                            column[i] *= 2;
                            score += column[i];
                            column[i + 1] = 0;
                            i++;
                        }
                    }

                    int[] merged = new int[4];
                    idx = 0;

                    for (int row = 0; row < 4; row++) {

                        if (column[row] != 0) merged[idx++] = column[row];
                    }

                    for (int row = 0; row < 4; row++) {

                        // Writes the line back the other way round, so merged[0] lands in row 3.
                        if (tiles[3 - row][col] != merged[row]) moved = true;
                        tiles[3 - row][col] = merged[row];
                    }
                }
            } else if (dir == 2) { // left

                for (int row = 0; row < 4; row++) {

                    int[] line = new int[4];
                    int idx = 0;

                    for (int col = 0; col < 4; col++) {

                        if (tiles[row][col] != 0) line[idx++] = tiles[row][col];
                    }

                    for (int i = 0; i < idx - 1; i++) {

                        if (line[i] == line[i + 1]) {

                            line[i] *= 2;
                            score += line[i];
                            line[i + 1] = 0;
                            i++;
                        }
                    }

                    int[] merged = new int[4];
                    idx = 0;

                    for (int col = 0; col < 4; col++) {

                        if (line[col] != 0) merged[idx++] = line[col];
                    }

                    for (int col = 0; col < 4; col++) {

                        if (tiles[row][col] != merged[col]) moved = true;
                        tiles[row][col] = merged[col];
                    }
                }
            } else if (dir == 3) { // right

                for (int row = 0; row < 4; row++) {

                    int[] line = new int[4];
                    int idx = 0;

                    // Reads from the right edge, so merged[0] is written back into column 3 below.
                    for (int col = 3; col >= 0; col--) {

                        if (tiles[row][col] != 0) line[idx++] = tiles[row][col];
                    }

                    for (int i = 0; i < idx - 1; i++) {

                        if (line[i] == line[i + 1]) {

                            line[i] *= 2;
                            score += line[i];
                            line[i + 1] = 0;
                            i++;
                        }
                    }

                    int[] merged = new int[4];
                    idx = 0;

                    for (int col = 0; col < 4; col++) {

                        if (line[col] != 0) merged[idx++] = line[col];
                    }

                    for (int col = 0; col < 4; col++) {

                        if (tiles[row][3 - col] != merged[col]) moved = true;
                        tiles[row][3 - col] = merged[col];
                    }
                }
            }
            // A new tile is added only after a real move. The win and stuck checks then run on the
            // board with that tile in place.
            if (moved) {
                addRandomTile();
                if (scoreListener != null) scoreListener.onScoreChanged(score);
                invalidate();
                // A win is checked first, so a board that holds 2048 and is also full reports a
                // win.
                if (hasWon()) {
                    won = true;
                    if (gameOverListener != null) gameOverListener.onGameOver(true);
                } else if (isStuck()) {
                    gameOver = true;
                    if (gameOverListener != null) gameOverListener.onGameOver(false);
                }
            } else {
                // Nothing moved, so the snapshot from before this swipe is put back and undo stays
                // where it was.
                undoTiles = keptTiles;
                undoScore = keptScore;
            }
        }

        /**
         * Counts the empty cells, picks one of them evenly at random, and returns without change
         * when the board is full.
         */
        private void addRandomTile() {
            int empty = 0;
            for (int i = 0; i < 4; i++)
                for (int j = 0; j < 4; j++)
                    if (tiles[i][j] == 0) empty++;
            if (empty == 0) return;
            int pos = random.nextInt(empty);
            for (int i = 0; i < 4; i++)
                for (int j = 0; j < 4; j++) {
                    if (tiles[i][j] == 0) {
                        // Counts down through empty cells in row order. For empty = 3 and pos = 1,
                        // the second empty cell met gets the tile.
                        if (pos-- == 0) {
                            // nextInt(10) is 0 one time in ten, which gives a 4; otherwise the
                            // tile is a 2.
                            tiles[i][j] = (random.nextInt(10) == 0) ? 4 : 2;
                            return;
                        }
                    }
                }
        }

        /**
         * The board is stuck only when no cell is empty and no two side-by-side or stacked cells
         * are equal.
         */
        private boolean isStuck() {
            for (int i = 0; i < 4; i++)
                for (int j = 0; j < 4; j++)
                    if (tiles[i][j] == 0) return false;
            for (int i = 0; i < 4; i++)
                for (int j = 0; j < 3; j++)
                    if (tiles[i][j] == tiles[i][j + 1]) return false;
            for (int j = 0; j < 4; j++)
                for (int i = 0; i < 3; i++)
                    if (tiles[i][j] == tiles[i + 1][j]) return false;
            return true;
        }

        /**
         * Any cell holding exactly 2048 counts as a win.
         */
        private boolean hasWon() {
            for (int i = 0; i < 4; i++)
                for (int j = 0; j < 4; j++)
                    if (tiles[i][j] == 2048) return true;
            return false;
        }

        /**
         * Gives each power of two up to 2048 its own colour. 0 is an empty cell, and any other
         * value, such as 4096, falls to dark grey.
         */
        private int getTileColor(int value) {
            return switch (value) {
                case 2 -> Color.rgb(238, 228, 218);
                case 4 -> Color.rgb(237, 224, 200);
                case 8 -> Color.rgb(242, 177, 121);
                case 16 -> Color.rgb(245, 149, 99);
                case 32 -> Color.rgb(246, 124, 95);
                case 64 -> Color.rgb(246, 94, 59);
                case 128 -> Color.rgb(237, 207, 114);
                case 256 -> Color.rgb(237, 204, 97);
                case 512 -> Color.rgb(237, 200, 80);
                case 1024 -> Color.rgb(237, 197, 63);
                case 2048 -> Color.rgb(237, 194, 46);
                case 0 -> Color.LTGRAY;
                default -> Color.DKGRAY;
            };
        }

        /**
         * Copies values row by row into undoTiles, so later moves on tiles cannot change the
         * snapshot.
         */
        private void saveState() {
            for (int i = 0; i < 4; i++) System.arraycopy(tiles[i], 0, undoTiles[i], 0, 4);
            undoScore = score;
        }

        /**
         * Clears the board and score, lifts both end flags, adds two tiles, reports a score of 0
         * and asks for a redraw.
         */
        public void reset() {
            for (int i = 0; i < 4; i++)
                for (int j = 0; j < 4; j++)
                    tiles[i][j] = 0;
            score = 0;
            gameOver = false;
            won = false;
            addRandomTile();
            addRandomTile();
            // The snapshot starts as the new board, so undo before the first swipe keeps it.
            saveState();
            if (scoreListener != null) scoreListener.onScoreChanged(score);
            invalidate();
        }

        /**
         * Copies the snapshot back. Calling it twice in a row gives the same board, since the
         * snapshot is left as it is.
         */
        public void undo() {
            for (int i = 0; i < 4; i++) System.arraycopy(undoTiles[i], 0, tiles[i], 0, 4);
            score = undoScore;
            // The board before the last move was neither won nor lost, so play goes on.
            gameOver = false;
            won = false;
            if (scoreListener != null) scoreListener.onScoreChanged(score);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth(), h = getHeight();
            // Each cell takes a quarter of the width and of the height, so tiles stretch with the
            // view.
            float tileW = w / 4f, tileH = h / 4f;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(tileH * 0.5f);
            for (int i = 0; i < 4; i++)
                for (int j = 0; j < 4; j++) {
                    paint.setColor(getTileColor(tiles[i][j]));
                    canvas.drawRect(j * tileW, i * tileH, (j + 1) * tileW, (i + 1) * tileH, paint);
                    if (tiles[i][j] != 0) {
                        paint.setColor(Color.BLACK);
                        // drawText takes a baseline, so the y is moved 0.18 of a tile below the
                        // cell centre to bring the digits near the middle.
                        canvas.drawText(String.valueOf(tiles[i][j]), j * tileW + tileW / 2, i * tileH + tileH / 2 + tileH * 0.18f, paint);
                    }
                }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // All touches go to the gesture detector, and it decides whether this view keeps the
            // touch stream.
            return gestureDetector.onTouchEvent(event);
        }

        public void setScoreListener(ScoreListener listener) {
            this.scoreListener = listener;
        }

        public void setGameOverListener(GameOverListener listener) {
            this.gameOverListener = listener;
        }

    }
}
