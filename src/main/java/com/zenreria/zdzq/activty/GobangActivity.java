/*
 * Runs a two-player gobang game on a 15×15 board in a custom view. Players take turns tapping
 * cells, and the view checks each new stone for five in a row. It reports turn text and the winner
 * through two listeners, and the activity shows both in a label and a dialog. Each stone is pushed
 * on a history stack, so undo can lift stones one at a time while the game is still on.
 */
package com.zenreria.zdzq.activty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityGobangBinding;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

import java.util.Stack;

public class GobangActivity extends AdActivity<ActivityGobangBinding> {
    private GobangBoardView boardView;

    @Override
    protected void init() {
        showAd(binding.adContainer);
        binding.topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(this::onExitClick);

        boardView = new GobangBoardView(this);
        binding.boardContainer.removeAllViews();
        binding.boardContainer.addView(boardView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        binding.btnRestart.setOnClickListener(this::onRestartClick);
        binding.btnUndo.setOnClickListener(this::onUndoClick);

        boardView.setStatusListener(this::showStatus);
        boardView.setGameOverListener(this::onGameOver);

        // The reset run from the view's constructor happened before the status listener was set,
        // so the first status is written here directly.
        binding.tvStatus.setText("当前执子：黑子");
    }

    private void onExitClick(View v) {
        finish();
    }

    private void onRestartClick(View v) {
        boardView.reset();
    }

    private void onUndoClick(View v) {
        boardView.undo();
    }

    private void showStatus(String status) {
        binding.tvStatus.setText(status);
    }

    private void onGameOver(String winner) {
        showGameOverDialog(winner);
    }

    private void onRestartConfirm(DialogInterface dialog, int whichButton) {
        boardView.reset();
    }

    private void onExitConfirm(DialogInterface dialog, int whichButton) {
        finish();
    }

    /**
     * Takes the winner's colour name from the view; the restart button resets the board and the
     * exit button finishes the activity.
     */
    private void showGameOverDialog(String winner) {
        new AlertDialog.Builder(this)
                .setTitle("游戏结束")
                .setMessage(winner + "获胜！是否重新开始？")
                .setPositiveButton("重新开始", this::onRestartConfirm)
                .setNegativeButton("退出", this::onExitConfirm)
                .show();
    }

    /**
     * Keeps the board, whose turn it is and the move history, places stones on touch and draws the
     * grid.
     */
    public static class GobangBoardView extends View {

        public interface GameOverListener {
            void onGameOver(String winner);
        }

        public interface StatusListener {
            void onStatusChanged(String status);
        }

        /**
         * Indexed as [row][column]: 0 is empty, 1 is black and 2 is white.
         */
        private int[][] board = new int[15][15];
        private boolean blackTurn = true;
        private boolean gameOver = false;
        private Paint paint = new Paint();
        /**
         * Each entry is a {row, column} pair, pushed in the order stones were placed.
         */
        private Stack<int[]> moveHistory = new Stack<>();
        private GameOverListener gameOverListener;
        private StatusListener statusListener;

        public GobangBoardView(Context context) {
            super(context);
            init();
        }

        public GobangBoardView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        private void init() {
            reset();
        }

        /**
         * Empties every cell and the history, gives black the first move and reports that status.
         */
        public void reset() {
            for (int i = 0; i < 15; i++) for (int j = 0; j < 15; j++) board[i][j] = 0;
            moveHistory.clear();
            blackTurn = true;
            gameOver = false;
            if (statusListener != null) statusListener.onStatusChanged("当前执子：黑子");
            invalidate();
        }

        public void undo() {
            // Undo does nothing once a player has won, so a win cannot be taken back.
            if (moveHistory.isEmpty() || gameOver) return;
            int[] last = moveHistory.pop();
            board[last[0]][last[1]] = 0;
            // Removing one stone gives the turn back to whoever placed it.
            blackTurn = !blackTurn;
            if (statusListener != null) statusListener.onStatusChanged("悔棋成功，当前执子：" + (blackTurn ? "黑子" : "白子"));
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth(), h = getHeight();
            // One cell is w/15 by h/15. Stones are drawn at cell centres with a radius of 0.4 of
            // the cell width.
            float dw = w / 15f, dh = h / 15f;
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(2);
            for (int i = 0; i < 15; i++) {
                canvas.drawLine(0, i * dh, w, i * dh, paint);
                canvas.drawLine(i * dw, 0, i * dw, h, paint);
            }
            // The loop draws lines only at positions 0 to 14 cells, so these two lines close the
            // bottom and right edges.
            canvas.drawLine(0, h - 1, w, h - 1, paint);
            canvas.drawLine(w - 1, 0, w - 1, h, paint);
            for (int i = 0; i < 15; i++)
                for (int j = 0; j < 15; j++) {
                    if (board[i][j] == 1) {
                        paint.setColor(Color.BLACK);
                        canvas.drawCircle(j * dw + dw / 2, i * dh + dh / 2, dw * 0.4f, paint);
                    } else if (board[i][j] == 2) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(j * dw + dw / 2, i * dh + dh / 2, dw * 0.4f, paint);
                        paint.setColor(Color.BLACK);
                        // White stones get a black outline so they show on a light background.
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawCircle(j * dw + dw / 2, i * dh + dh / 2, dw * 0.4f, paint);
                        // Puts back the fill style so the next stones are drawn solid.
                        paint.setStyle(Paint.Style.FILL);
                    }
                }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the down event places a stone. The method returns true in every case, so the
            // view keeps getting the touch stream even after the game ends.
            if (event.getAction() == MotionEvent.ACTION_DOWN && !gameOver) {
                int w = getWidth(), h = getHeight();
                // Maps the touch to a cell by whole cell size. For example, h = 750 and y = 120
                // gives 120 / 50 = 2.4, which is row 2.
                int row = (int) (event.getY() / (h / 15f));
                int col = (int) (event.getX() / (w / 15f));
                if (row >= 0 && row < 15 && col >= 0 && col < 15 && board[row][col] == 0) {
                    board[row][col] = blackTurn ? 1 : 2;
                    moveHistory.push(new int[]{row, col});
                    // The win check runs before the turn flips, so blackTurn still names the
                    // player who just won.
                    if (checkWin(row, col)) {
                        gameOver = true;
                        if (gameOverListener != null) gameOverListener.onGameOver(blackTurn ? "黑子" : "白子");
                        if (statusListener != null) statusListener.onStatusChanged((blackTurn ? "黑子" : "白子") + "获胜！");
                    } else {
                        blackTurn = !blackTurn;
                        if (statusListener != null)
                            statusListener.onStatusChanged("当前执子：" + (blackTurn ? "黑子" : "白子"));
                    }
                    invalidate();
                }
            }
            return true;
        }

        /**
         * Counts same-coloured stones in a straight line through the new stone, looking up to four
         * steps each way. For example, with stones in columns 3 to 7 and the new one at 5, the
         * count is 1 + 2 + 2 = 5.
         */
        private boolean checkWin(int row, int col) {
            int color = board[row][col];
            // Vertical, horizontal and both diagonals; each line is walked both forward and back,
            // so these four cover all eight headings.
            int[][] dirs = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};
            for (int[] d : dirs) {
                int count = 1;
                for (int k = 1; k < 5; k++) {
                    int r = row + d[0] * k, c = col + d[1] * k;
                    if (r >= 0 && r < 15 && c >= 0 && c < 15 && board[r][c] == color) count++;
                    else break;
                }
                for (int k = 1; k < 5; k++) {
                    int r = row - d[0] * k, c = col - d[1] * k;
                    if (r >= 0 && r < 15 && c >= 0 && c < 15 && board[r][c] == color) count++;
                    else break;
                }
                if (count >= 5) return true;
            }
            return false;
        }

        public void setGameOverListener(GameOverListener listener) {
            this.gameOverListener = listener;
        }

        public void setStatusListener(StatusListener listener) {
            this.statusListener = listener;
        }
    }
}
