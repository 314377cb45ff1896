/*
 * Runs a 6 by 6 minesweeper game with 10 mines inside an ad-hosting screen. Board state lives in
 * three parallel arrays: mineCounts holds -1 for a mine or the number of adjacent mines, while
 * revealed and flagged track what the player has uncovered or marked. resetGame must fill those
 * arrays before refreshBoard draws them. Every click or long press changes the arrays and then
 * rebuilds the whole grid from them. revealCell flood-opens empty areas, and isWon checks for
 * victory after each click.
 */
package com.zenreria.zdzq.activty;

import android.widget.Button;
import android.widget.GridLayout;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityMinesweeperBinding;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

import java.util.Random;

public class MinesweeperActivity extends AdActivity<ActivityMinesweeperBinding> {
    private final int ROWS = 6;
    private final int COLS = 6;
    private final int MINES = 10;

    /**
     * -1 marks a mine; any other value is the number of mines in the up to eight surrounding
     * cells, from 0 to 8.
     */
    private int[][] mineCounts = new int[ROWS][COLS];
    private boolean[][] revealed = new boolean[ROWS][COLS];
    private boolean[][] flagged = new boolean[ROWS][COLS];  // 标记状态

    /**
     * Set once a mine is hit or the board is cleared; while true, the next tap restarts the game
     * instead of revealing a cell.
     */
    private boolean gameOver = false;

    @Override
    protected void initViews() {
        loadBannerAd(binding.frameLayout);
        binding.topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        // 初始化
        resetGame();
        refreshBoard();

    }

    private void resetGame() {
        Random rand = new Random();
        // 1. 初始化所有格子
        for (int i = 0; i < ROWS; i++)
            for (int j = 0; j < COLS; j++) {
                mineCounts[i][j] = 0;
                revealed[i][j] = false;
                flagged[i][j] = false;
            }
        // 2. 埋雷
        int count = 0;
        // Random picks can land on an already mined cell; those picks are skipped without
        // counting, so exactly MINES distinct cells end up mined. The loop ends because 10 is less
        // than the 36 cells.
        while (count < MINES) {
            int r = rand.nextInt(ROWS), c = rand.nextInt(COLS);
            if (mineCounts[r][c] == -1) continue;
            mineCounts[r][c] = -1;
            count++;
        }
        // 3. 计算每个格子周围雷的数量
        for (int i = 0; i < ROWS; i++)
            for (int j = 0; j < COLS; j++) {
                if (mineCounts[i][j] == -1) continue;
                int mines = 0;
                // The 3 by 3 scan includes the cell itself, which does no harm because mined cells
                // were skipped above. The bounds check cuts the scan at the edges, so a corner
                // cell looks at only 3 neighbours.
                for (int di = -1; di <= 1; di++)
                    for (int dj = -1; dj <= 1; dj++) {
                        int ni = i + di, nj = j + dj;
                        if (ni >= 0 && ni < ROWS && nj >= 0 && nj < COLS && mineCounts[ni][nj] == -1)
                            mines++;
                    }
                mineCounts[i][j] = mines;
            }
        gameOver = false;
    }

    /**
     * Discards every button and builds ROWS*COLS new ones from the arrays, so any state change
     * shows only after this runs.
     */
    private void refreshBoard() {
        binding.grid.removeAllViews();
        binding.grid.setRowCount(ROWS);
        binding.grid.setColumnCount(COLS);

        for (int i = 0; i < ROWS; i++) {
            for (int j = 0; j < COLS; j++) {
                Button btn = new Button(this);
                String text = "";
                if (revealed[i][j]) {
                    if (mineCounts[i][j] == -1) {
                        text = "💣";
                    } else if (mineCounts[i][j] == 0) {
                        text = "";
                    } else {
                        text = String.valueOf(mineCounts[i][j]);
                    }
                } else {
                    if (flagged[i][j]) {
                        text = "🚩";
                    } else {
                        text = ""; // 未揭示
                    }
                }
                btn.setText(text);
                btn.setBackgroundResource(R.drawable.minesweeper_cell_bg);

                GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                        GridLayout.spec(i, 1f), GridLayout.spec(j, 1f));
                // 让线和格子间有空隙
                int space = 1;
                params.setMargins(space, space, 0, 0);
                // Zero size together with the weight 1f specs makes GridLayout split the available
                // space evenly, giving all cells equal width and equal height.
                params.width = 0;
                params.height = 0;
                btn.setLayoutParams(params);

                final int row = i, col = j;
                // 长按标记
                btn.setOnLongClickListener(v -> {
                    // Returning true consumes the long press so the click listener does not also
                    // fire; revealed cells cannot be flagged.
                    if (gameOver || revealed[row][col]) return true;
                    flagged[row][col] = !flagged[row][col];
                    refreshBoard();
                    return true;
                });
                btn.setOnClickListener(v -> {
                    if (gameOver) {
                        resetGame();
                        refreshBoard();
                        binding.statusText.setText("");
                        return;
                    }
                    if (flagged[row][col]) return; // 已标记不能揭示
                    revealCell(row, col);
                    refreshBoard();
                    // Only the tapped cell is checked for a mine. Flood fill never opens a mine,
                    // because it spreads only from cells with count 0, and those have no mined
                    // neighbours.
                    if (mineCounts[row][col] == -1) {
                        binding.statusText.setText("游戏失败！点击任意格重新开始");
                        gameOver = true;
                    } else if (isWon()) {
                        binding.statusText.setText("恭喜通关！点击任意格重新开始");
                        gameOver = true;
                    }
                });
                binding.grid.addView(btn, params);
            }
        }
    }

    private void revealCell(int row, int col) {
        if (row < 0 || row >= ROWS || col < 0 || col >= COLS) return;
        if (revealed[row][col] || flagged[row][col]) return;
        // Marking the cell revealed before recursing stops neighbours from recursing back into it,
        // so the flood fill ends. Example: tapping a 0 cell opens all 8 neighbours, and each
        // neighbour that is also 0 spreads further, stopping at numbered cells, flags and the
        // board edge.
        revealed[row][col] = true;
        if (mineCounts[row][col] == 0) {
            for (int i = -1; i <= 1; i++)
                for (int j = -1; j <= 1; j++)
                    if (i != 0 || j != 0)
                        revealCell(row + i, col + j);
        }
        if (gameOver) {
            if (mineCounts[row][col] == -1 || isWon()) {
                resetGame();
                refreshBoard();
                binding.statusText.setText("");
            }
        }
    }

    /**
     * The game is won when all 26 non-mine cells are revealed; flags play no part.
     */
    private boolean isWon() {
        for (int i = 0; i < ROWS; i++)
            for (int j = 0; j < COLS; j++)
                if (mineCounts[i][j] != -1 && !revealed[i][j])
                    return false;
        return true;
    }
}
