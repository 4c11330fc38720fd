/*
 * Starts one sketch window shared by every test and registers a post hook that copies the pixel
 * buffer after each draw. Tests post key and mouse events through the sketch's own queue, wait
 * three frames with await, then check colours at fixed coordinates in the latest copy and the
 * sketch's RGBc array. reset first toggles the sketch's flags back so each test sees the same
 * starting frame.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.locks.LockSupport;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

// Runs the sketch in its window (under xvfb-run) and drives it through its own event queue.
public class LW_Screen_ColoursTest {
  /**
   * Shared across tests, so any state a test leaves behind carries over until reset runs.
   */
  static final LW_Screen_Colours s = new LW_Screen_Colours();
  /**
   * Written on the sketch thread and read on the test thread; volatile makes each new reference
   * and count visible to the test thread.
   */
  static volatile int[] shot;
  static volatile int frames;

  // Called by the sketch after each draw, on its own thread
  public void post() {
    s.loadPixels();
    // Copied because the sketch reuses its pixel array and overwrites it on the next frame.
    shot = s.pixels.clone();
    frames++;
  }

  @BeforeAll
  static void start() {
    // Registered before runSketch so the first frames are already counted and captured.
    s.registerMethod("post", new LW_Screen_ColoursTest());
    PApplet.runSketch(new String[] {"LW_Screen_Colours"}, s);
    await();
  }

  // Events are handled after draw, so the third frame is the first drawn after them
  static void await() {
    long end = System.currentTimeMillis() + 20000;
    int f = frames;
    // If frames is 10 on entry, this waits until it reaches 13.
    while (frames < f + 3) {
      assertTrue(System.currentTimeMillis() < end, "sketch draws no frames");
      LockSupport.parkNanos(1_000_000);
    }
  }

  static void keys(String k) {
    for (char c : k.toCharArray()) {
      s.postEvent(new KeyEvent(null, System.currentTimeMillis(), KeyEvent.PRESS, 0, c, c));
    }
    await();
  }

  static int[] click(int x, int y) {
    // Posts press, release and click in that order, the full sequence one real left click
    // produces.
    for (int a : new int[] {MouseEvent.PRESS, MouseEvent.RELEASE, MouseEvent.CLICK}) {
      s.postEvent(new MouseEvent(null, System.currentTimeMillis(), a, 0, x, y, PApplet.LEFT, 1));
    }
    await();
    // Returns a copy so later frames can't change what the test compares.
    return s.RGBc.clone();
  }

  static String at(int x, int y) {
    // The pixel buffer is row-major, so pixel (x, y) sits at y * width + x.
    int c = shot[y * s.width + x];
    // Unpacks the packed colour into red, green and blue, dropping alpha.
    return (c >> 16 & 255) + "," + (c >> 8 & 255) + "," + (c & 255);
  }

  static int bright(int x0, int y0, int x1, int y1) {
    int n = 0;
    for (int y = y0; y < y1; y++) {
      for (int x = x0; x < x1; x++) {
        int c = shot[y * s.width + x];
        // Counts near-white pixels, those whose smallest channel is above 200.
        if (Math.min(c >> 16 & 255, Math.min(c >> 8 & 255, c & 255)) > 200) n++;
      }
    }
    return n;
  }

  // Back to the start state through the keys, and a click on grey to clear the shown colour
  @BeforeEach
  void reset() {
    keys((s.CM ? "C" : "") + (s.RV ? "I" : "") + (s.Man ? "" : "H") + "B");
    click(20, 580);
  }

  @Test
  void startDrawsEightBlueGridsAndHelp() {
    int[] values = {0, 36, 73, 110, 146, 183, 219, 255};
    for (int b = 0; b < 8; b++) {
      // Grid b sits in column b % 4 and row b / 4 of 300-pixel cells, so b = 5 is sampled at (375,
      // 375).
      assertEquals("0,0," + values[b], at(75 + 300 * (b % 4), 75 + 300 * (b / 4)));
    }
    assertTrue(bright(1200, 0, 1500, 600) > 0);
  }

  @Test
  void channelKeysChangeTheFixedChannel() {
    keys("R");
    assertEquals("36,0,0", at(375, 75));
    keys("G");
    assertEquals("0,36,0", at(375, 75));
    keys("B");
    assertEquals("0,0,36", at(375, 75));
  }

  @Test
  void colourChannelModeTogglesAndLeavesMatching() {
    assertEquals(0, bright(0, 0, 400, 20));
    keys("C");
    assertEquals("73,36,0", at(105, 75));
    assertEquals("0,0,0", at(75, 75));
    assertEquals("255,255,255", at(75, 63));
    assertTrue(bright(0, 0, 400, 20) > 0);
    keys("MC");
    assertEquals("36,0,0", at(105, 75));
    assertEquals("0,0,36", at(375, 75));
    assertEquals(0, bright(0, 0, 400, 20));
  }

  @Test
  void matchingViewOnlyInChannelMode() {
    // post stores a fresh clone each frame, so this reference keeps the earlier frame unchanged
    // for comparison.
    int[] before = shot;
    keys("M");
    assertArrayEquals(before, shot);
    keys("CM");
    assertEquals("36,36,0", at(105, 75));
    assertEquals("73,73,73", at(1035, 75));
  }

  @Test
  void trueValuesSwitchTheLabelsAndBack() {
    int[] before = shot;
    int title = bright(360, 22, 660, 44);
    keys("I");
    assertTrue(bright(360, 22, 660, 44) > title);
    keys("I");
    assertArrayEquals(before, shot);
  }

  @Test
  void helpHidesAndComesBack() {
    keys("H");
    assertEquals(0, bright(1200, 0, 1500, 600));
    keys("H");
    assertTrue(bright(1200, 0, 1500, 600) > 0);
  }

  @Test
  void clickShowsTheColourOnlyWithHelpHidden() {
    assertArrayEquals(new int[] {36, 0, 0}, click(105, 75));
    assertNotEquals("36,0,0", at(1480, 75));
    keys("H");
    assertEquals("36,0,0", at(1480, 75));
    assertTrue(bright(1200, 303, 1500, 322) > 0, "step values");
    assertTrue(bright(1200, 343, 1500, 362) > 0, "8-bit values");
  }

  @Test
  void clickHidesGreyCrossesAndPanelButNotBoxedBlackAndWhite() {
    int[] none = {-1, -1, -1};
    keys("H");
    click(105, 75);
    // The click just before sets a colour, so getting -1s here shows this click cleared it.
    assertArrayEquals(none, click(1480, 75));
    click(105, 75);
    assertArrayEquals(none, click(20, 580));
    assertArrayEquals(new int[] {0, 0, 0}, click(75, 75));
    assertArrayEquals(new int[] {255, 255, 255}, click(1185, 585));
    keys("C");
    assertArrayEquals(none, click(75, 63));
    keys("M");
    assertArrayEquals(new int[] {0, 0, 0}, click(975, 75));
    assertArrayEquals(new int[] {255, 255, 255}, click(1185, 75));
  }
}
