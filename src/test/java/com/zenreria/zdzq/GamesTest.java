/*
 * Robolectric tests that play the light-up puzzle, 2048, gomoku and minesweeper screens through
 * real clicks, long clicks and touch events, then check the shown text, board arrays and dialogs.
 * Each test builds its screen with start, overwrites the random board in place through arrays read
 * from private fields, acts, and asserts. Timers and dialog button actions only run when a test
 * advances or drains the paused main looper through idleFor or press.
 */
package com.zenreria.zdzq;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;
import com.zenreria.zdzq.activty.CubeActivity;
import com.zenreria.zdzq.activty.Game2048Activity;
import com.zenreria.zdzq.activty.GobangActivity;
import com.zenreria.zdzq.activty.MinesweeperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

import static com.zenreria.zdzq.TestSupport.field;
import static com.zenreria.zdzq.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four games. Their boards start random, so tests lay them through the private fields. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * setup() takes the activity through create, start and resume, so views exist and click
     * listeners are attached before the test touches them.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Advances the main looper clock by whole seconds and runs every task due in that span, which
     * is what moves the on-screen timers forward.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Dialog buttons act through a handler message. */
    private static AlertDialog press(int button) {
        // Takes whichever alert dialog was shown last; the idle after the click lets the queued
        // button message run before the caller asserts, and the dialog is returned so its title
        // can still be read.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    /**
     * Copies row by row into the existing arrays instead of replacing them, so the game keeps
     * reading the same objects; each source row must be at least as long as its target row.
     */
    private static void set(int[][] target, int[][] rows) {
        for (int i = 0; i < target.length; i++) System.arraycopy(rows[i], 0, target[i], 0, target[i].length);
    }

    private static int[][] copy(int[][] board) {
        // Clones each row, giving a snapshot that later moves cannot change.
        return Arrays.stream(board).map(int[]::clone).toArray(int[][]::new);
    }

    // ---- light-up puzzle

    private static MaterialCardView card(Activity a, int i, int j) {
        // Resolves ids named card_<row>_<col> at run time, so card_2_1 is the cell in row 2,
        // column 1 of the 3x3 grid.
        return a.findViewById(a.getResources().getIdentifier("card_" + i + "_" + j, "id", a.getPackageName()));
    }

    /**
     * Turning every light off leaves an unsolved board, which matters because a solved board
     * ignores taps; the same array is returned so a caller can lay its own pattern.
     */
    private static boolean[][] dark(Activity a) throws Exception {
        boolean[][] lit = (boolean[][]) field(a, "lightStates");
        for (boolean[] row : lit) Arrays.fill(row, false);
        return lit;
    }

    @Test
    public void cubeCountsMovesAndTimeResetsAndGoesBack() throws Exception {
        CubeActivity a = start(CubeActivity.class);
        assertEquals("点亮所有魔方块!", text(a, R.id.statusText));
        idleFor(2);
        assertEquals("时间: 00:02", text(a, R.id.timerText));
        // Laying an all-dark board makes sure the next tap counts as a move even if the random
        // start happened to be solved.
        dark(a);
        card(a, 0, 0).performClick();
        assertEquals("操作: 1", text(a, R.id.movesCounter));
        // Reset must zero both the move count and the timer, even after two seconds have run.
        a.findViewById(R.id.resetButton).performClick();
        assertEquals("操作: 0", text(a, R.id.movesCounter));
        assertEquals("时间: 00:00", text(a, R.id.timerText));
        a.findViewById(R.id.icBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cubeTapFlipsItsCrossAndAllLitWins() throws Exception {
        CubeActivity a = start(CubeActivity.class);
        boolean[][] lit = null;
        // From all dark a tap lights the cell and its row/column neighbours: corner 3, edge 4, centre 5.
        for (int x = 0; x < 3; x++)
            for (int y = 0; y < 3; y++) {
                // A fresh dark board before each of the nine taps keeps every check to a single
                // cross.
                lit = dark(a);
                card(a, x, y).performClick();
                for (int i = 0; i < 3; i++)
                    for (int j = 0; j < 3; j++) assertEquals(Math.abs(i - x) + Math.abs(j - y) <= 1, lit[i][j]);
            }
        // The last tap was at (2,2), so that card is lit and must show the lit colour.
        assertEquals(Color.argb(255, 180, 210, 200), card(a, 2, 2).getCardBackgroundColor().getDefaultColor());

        for (boolean[] row : lit) Arrays.fill(row, true);
        // All lit except the cross of (1,1), so one tap on the centre flips those five cells on
        // and solves the board; it is the tenth move after the nine taps above.
        lit[1][1] = lit[0][1] = lit[2][1] = lit[1][0] = lit[1][2] = false;
        card(a, 1, 1).performClick();
        assertEquals("恭喜获胜!", text(a, R.id.statusText));
        assertEquals("操作: 10", text(a, R.id.movesCounter));
        card(a, 0, 0).performClick(); // a solved board takes no more taps
        assertEquals("操作: 10", text(a, R.id.movesCounter));
        idleFor(1);
        // The timer is read one second after the win, and three further seconds must leave it
        // unchanged, showing the clock stopped.
        String stopped = text(a, R.id.timerText);
        idleFor(3);
        assertEquals(stopped, text(a, R.id.timerText));
    }

    // ---- 2048

    private static final int[] DX = {0, 0, -150, 150}, DY = {-150, 150, 0, 0}; // up, down, left, right

    /**
     * Sends down, move and up 20 ms apart from (200,200), the move at half the offset and the up
     * at the full 150 px; for left (dir 2) x goes 200, 125, 50 while y stays 200.
     */
    private static void swipe(View v, int dir) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200 + DX[dir] / 2f, 200 + DY[dir] / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200 + DX[dir], 200 + DY[dir], 0));
    }

    private static int count(int[][] tiles) {
        // Counts non-empty cells, 0 meaning empty.
        return (int) Arrays.stream(tiles).flatMapToInt(Arrays::stream).filter(v -> v != 0).count();
    }

    private static View gameView(Activity a) {
        // The first child of game_container is the view that holds the tiles array and takes the
        // swipes.
        return ((ViewGroup) a.findViewById(R.id.game_container)).getChildAt(0);
    }

    @Test
    public void game2048SwipeScoresAndUndoes() throws Exception {
        Game2048Activity a = start(Game2048Activity.class);
        View game = gameView(a);
        int[][] tiles = (int[][]) field(game, "tiles");
        assertEquals("分数：0", text(a, R.id.tv_score));
        // A new game shows two tiles and a score of 0.
        assertEquals(2, count(tiles));
        int[][] before = copy(tiles);
        a.findViewById(R.id.btn_undo).performClick(); // nothing to undo yet: the board stays
        assertArrayEquals(before, tiles);

        set(tiles, new int[][]{{2, 2, 4, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        // Swiping left on 2,2,4,0 merges the two 2s into a 4 for 4 points and slides the old 4
        // beside it, giving 4,4 plus one spawned tile.
        swipe(game, 2);
        assertEquals("分数：4", text(a, R.id.tv_score));
        assertArrayEquals(new int[]{4, 4}, Arrays.copyOf(tiles[0], 2));
        assertEquals(3, count(tiles)); // the merged two plus one new tile
        before = copy(tiles);
        // A second left swipe merges 4 and 4 into 8, so the score goes 4 + 8 = 12; undo must
        // restore the snapshot and the score of 4.
        swipe(game, 2);
        assertEquals("分数：12", text(a, R.id.tv_score));
        a.findViewById(R.id.btn_undo).performClick();
        assertArrayEquals(before, tiles);
        assertEquals("分数：4", text(a, R.id.tv_score));

        // A swipe that moves nothing adds no tile, and undo still takes back the last real move.
        set(tiles, new int[][]{{0, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        // real is the board before a swipe that does move the lone 2, so it becomes the undo
        // point.
        int[][] real = copy(tiles);
        swipe(game, 2);
        set(tiles, new int[][]{{2, 4, 0, 0}, {8, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        // This layout is packed to the left with no equal neighbours, so the next left swipe
        // changes nothing; undo then returns to real, not to the board set by hand.
        before = copy(tiles);
        swipe(game, 2);
        assertArrayEquals(before, tiles);
        a.findViewById(R.id.btn_undo).performClick();
        assertArrayEquals(real, tiles);
    }

    @Test
    public void game2048EachTileMergesOncePerMoveInEveryDirection() throws Exception {
        Game2048Activity a = start(Game2048Activity.class);
        View game = gameView(a);
        int[][] tiles = (int[][]) field(game, "tiles");
        // Lines listed from the edge the swipe goes to.
        int[][] lines = {{2, 2, 2, 2}, {4, 4, 8, 0}, {2, 2, 2, 0}, {0, 0, 0, 0}};
        int[][] merged = {{4, 4}, {8, 8}, {4, 2}};
        for (int dir = 0; dir < 4; dir++) {
            // Restart clears the score for each direction; the loop then overwrites all 16 cells,
            // so the random start does not matter.
            a.findViewById(R.id.btn_restart).performClick();
            for (int i = 0; i < 4; i++)
                for (int p = 0; p < 4; p++) tiles[row(dir, i, p)][col(dir, i, p)] = lines[i][p];
            swipe(game, dir);
            for (int i = 0; i < 3; i++)
                for (int p = 0; p < 2; p++) assertEquals(merged[i][p], tiles[row(dir, i, p)][col(dir, i, p)]);
            assertEquals(7, count(tiles));
            assertEquals("分数：20", text(a, R.id.tv_score));
        }
    }

    private static int row(int dir, int line, int p) {
        return dir == 0 ? p : dir == 1 ? 3 - p : line;
    }

    private static int col(int dir, int line, int p) {
        return dir == 2 ? p : dir == 3 ? 3 - p : line;
    }

    @Test
    public void game2048ReportsWinAndGameOver() throws Exception {
        Game2048Activity a = start(Game2048Activity.class);
        View game = gameView(a);
        int[][] tiles = (int[][]) field(game, "tiles");
        set(tiles, new int[][]{{1024, 1024, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        // 1024 and 1024 merge into 2048, which raises the win dialog.
        swipe(game, 2);
        assertEquals("恭喜胜利！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        int[][] end = copy(tiles);
        swipe(game, 3); // ignored after the win
        assertArrayEquals(end, tiles);
        // Dismissed without a choice, then undone: play goes on from the board before the win.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Undo brings back the two 1024s, and merging them again wins a second time.
        a.findViewById(R.id.btn_undo).performClick();
        swipe(game, 2);
        assertEquals(2048, tiles[0][0]);
        press(AlertDialog.BUTTON_POSITIVE);
        // The positive button starts a new game, which has two tiles.
        assertEquals(2, count(tiles));

        // Only row 0 moves; whatever new tile fills (0,3), nothing is left to merge.
        set(tiles, new int[][]{{2, 2, 8, 16}, {8, 16, 32, 64}, {16, 32, 64, 128}, {32, 64, 128, 256}});
        swipe(game, 2);
        assertEquals("游戏结束", shadowOf(press(AlertDialog.BUTTON_NEGATIVE)).getTitle().toString());
        // The negative button of the game-over dialog closes the screen.
        assertTrue(a.isFinishing());
    }

    // ---- gomoku

    private static void tap(View board, int row, int col) {
        // Aims at the centre of cell (row, col) on a 15x15 grid; on a 750 px wide board column 7
        // maps to x = 7.5 * 50 = 375. Only ACTION_DOWN is sent, so the board acts on the down
        // event.
        float x = (col + 0.5f) * board.getWidth() / 15, y = (row + 0.5f) * board.getHeight() / 15;
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static View board(Activity a) {
        View board = ((ViewGroup) a.findViewById(R.id.board_container)).getChildAt(0);
        // Taps are placed from the measured size, so a board not yet laid out would put every tap
        // at (0,0).
        assertTrue(board.getWidth() > 0 && board.getHeight() > 0);
        return board;
    }

    @Test
    public void gobangPlacesInTurnUndoesAndRestarts() {
        GobangActivity a = start(GobangActivity.class);
        View board = board(a);
        assertEquals("当前执子：黑子", text(a, R.id.tvStatus));
        tap(board, 7, 7);
        assertEquals("当前执子：白子", text(a, R.id.tvStatus));
        tap(board, 7, 7); // taken: ignored
        assertEquals("当前执子：白子", text(a, R.id.tvStatus));
        tap(board, 7, 8);
        assertEquals("当前执子：黑子", text(a, R.id.tvStatus));
        // Undo removes white's stone at (7,8) and hands the turn back to white.
        a.findViewById(R.id.btn_undo).performClick();
        assertEquals("悔棋成功，当前执子：白子", text(a, R.id.tvStatus));
        tap(board, 7, 8); // the undone cell is free again
        assertEquals("当前执子：黑子", text(a, R.id.tvStatus));
        // After restart black moves first again and (7,7) is free.
        a.findViewById(R.id.btn_restart).performClick();
        tap(board, 7, 7);
        assertEquals("当前执子：白子", text(a, R.id.tvStatus));
    }

    @Test
    public void gobangFiveInARowWinsOnEachAxisAndFreezesTheBoard() {
        GobangActivity a = start(GobangActivity.class);
        View board = board(a);
        // Direction vectors for horizontal, vertical, diagonal and anti-diagonal lines through
        // (7,7).
        int[][] axes = {{0, 1}, {1, 0}, {1, 1}, {1, -1}};
        int[] order = {-2, -1, 1, 2, 0}; // the middle stone last, so both ways are counted
        for (int k = 0; k < 4; k++) {
            a.findViewById(R.id.btn_restart).performClick();
            boolean whiteWins = k == 3;
            // On the anti-diagonal black opens at (14,14), so the line stones fall to white and
            // white wins.
            if (whiteWins) tap(board, 14, 14);
            for (int n = 0; n < 5; n++) {
                if (n == 4) assertTrue("four is no win", text(a, R.id.tvStatus).startsWith("当前执子"));
                tap(board, 7 + axes[k][0] * order[n], 7 + axes[k][1] * order[n]);
                // The other side answers on row 0 at columns 0, 2, 4 and 6, gaps that never make
                // five.
                if (n < 4) tap(board, 0, 2 * n);
            }
            String winner = whiteWins ? "白子" : "黑子";
            assertEquals(winner + "获胜！是否重新开始？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // Undo and a tap after the win are ignored: the status still names the winner.
            a.findViewById(R.id.btn_undo).performClick();
            tap(board, 10, 0);
            assertEquals(winner + "获胜！", text(a, R.id.tvStatus));
            // Confirming the dialog restarts with black to move.
            press(AlertDialog.BUTTON_POSITIVE);
            assertEquals("当前执子：黑子", text(a, R.id.tvStatus));
        }
    }

    // ---- minesweeper: a laid board with mines down column 3

    private static final int[][] MINES = {
            {0, 0, 2, -1, 2, 0}, {0, 0, 3, -1, 3, 0}, {0, 0, 3, -1, 3, 0},
            {0, 0, 3, -1, 3, 0}, {0, 0, 3, -1, 3, 0}, {0, 0, 2, -1, 2, 0}};

    private static View cell(Activity a, int r, int c) {
        // Grid children run row by row, six per row, so (2,3) is child 15.
        return ((GridLayout) a.findViewById(R.id.grid)).getChildAt(r * 6 + c);
    }

    private static String column(Activity a, int c) {
        // Joins the shown text of a column with a comma after each cell, so a fully hidden column
        // reads as six commas.
        StringBuilder s = new StringBuilder();
        for (int r = 0; r < 6; r++) s.append(((TextView) cell(a, r, c)).getText()).append(',');
        return s.toString();
    }

    @Test
    public void minesweeperFlagsRevealsWinsAndLoses() throws Exception {
        MinesweeperActivity a = start(MinesweeperActivity.class);
        // The generated board is checked first: every non-mine count must equal the mines in its
        // neighbourhood clipped at the edges, and there must be exactly 10 mines.
        int[][] counts = (int[][]) field(a, "mineCounts");
        int mines = 0;
        for (int r = 0; r < 6; r++)
            for (int c = 0; c < 6; c++) {
                if (counts[r][c] == -1) { mines++; continue; }
                int around = 0;
                for (int i = Math.max(r - 1, 0); i <= Math.min(r + 1, 5); i++)
                    for (int j = Math.max(c - 1, 0); j <= Math.min(c + 1, 5); j++) if (counts[i][j] == -1) around++;
                assertEquals(around, counts[r][c]);
            }
        assertEquals(10, mines);

        set(counts, MINES);
        // A long click flags (0,5); the click that follows must leave it flagged and column 4
        // hidden.
        cell(a, 0, 5).performLongClick();
        cell(a, 0, 5).performClick(); // a flag blocks the reveal
        assertEquals("🚩,,,,,,", ((TextView) cell(a, 0, 5)).getText() + column(a, 4));
        // A second long click removes the flag, leaving column 5 blank.
        cell(a, 0, 5).performLongClick();
        assertEquals(",,,,,,", column(a, 5));

        cell(a, 0, 0).performClick(); // flood fill stops at the numbers beside the mines
        // Column 2 shows the counts beside the mines: (0,2) touches (0,3) and (1,3) so shows 2,
        // while rows 1 to 4 touch three mines each.
        assertEquals("2,3,3,3,3,2,", column(a, 2));
        assertEquals(",,,,,,", column(a, 4));
        assertEquals("", text(a, R.id.tvStatus));
        // (5,5) is 0 on the right side, so it opens columns 4 and 5; with the 18 cells on the left
        // that makes all 30 safe cells and the game is won.
        cell(a, 5, 5).performClick();
        assertEquals("2,3,3,3,3,2,", column(a, 4));
        assertEquals("恭喜通关！点击任意格重新开始", text(a, R.id.tvStatus));

        cell(a, 0, 3).performClick(); // any tap after the end starts a new game
        assertEquals("", text(a, R.id.tvStatus));
        assertEquals(",,,,,,", column(a, 2));
        set(counts, MINES);
        // The restart drew a new layout, so MINES is laid again; tapping the mine at (2,3) shows
        // only that bomb and loses.
        cell(a, 2, 3).performClick();
        assertEquals(",,💣,,,,", column(a, 3));
        assertEquals("游戏失败！点击任意格重新开始", text(a, R.id.tvStatus));
    }
}
