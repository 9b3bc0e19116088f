/*
 * Connects the views of a ScoreBoardView to its fields and click handler. The constructor looks up
 * each id in the source view, checks its type, stores it in the target's field and attaches a
 * click listener that forwards to onViewClicked. Each button is also kept in a field of this class
 * so unbind can detach its listener later. unbind clears the target's fields and these listeners,
 * and it may run only once.
 */
package com.eldelia.shoujiyuejuan.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;

/**
 * ButterKnife.bind in the ScoreBoardView constructor creates this with the view as both target and
 * source.
 */
public class ScoreBoardView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect a second call.
   */
  private ScoreBoardView target;

  /**
   * Button views held only so unbind can remove their click listeners.
   */
  private View view2131296449;

  private View view2131296450;

  private View view2131296453;

  private View view2131296451;

  private View view2131296439;

  private View view2131296440;

  private View view2131296441;

  private View view2131296442;

  private View view2131296443;

  private View view2131296444;

  private View view2131296445;

  private View view2131296446;

  private View view2131296447;

  private View view2131296448;

  /**
   * Holds the submit button, the last one bound.
   */
  private View view2131296452;

  /**
   * Uses the target as its own source, so ids are searched among the ScoreBoardView's children.
   */
  public ScoreBoardView_ViewBinding(ScoreBoardView target) {
    this(target, target);
  }

  public ScoreBoardView_ViewBinding(final ScoreBoardView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout mismatch shows up at bind time.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_scoreboard_score, "field 'tvScore'", TextView.class);
    // The del button; its click reaches the SCORE_DEL branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_scoreboard_del, "field 'btnDel'", Button.class);
    view2131296449 = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // first click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The full key, sent as SCORE_FULL.
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_full, "field 'btnFull' and method 'onViewClicked'");
    target.btnFull = Utils.castView(view, R.id.btn_scoreboard_full, "field 'btnFull'", Button.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The zero key, sent as SCORE_ZERO; it is a different button from the digit btn0 bound below.
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_zero, "field 'btnZero' and method 'onViewClicked'");
    target.btnZero = Utils.castView(view, R.id.btn_scoreboard_zero, "field 'btnZero'", Button.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The half key, sent as SCORE_HALF.
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_half, "field 'btnHalf' and method 'onViewClicked'");
    target.btnHalf = Utils.castView(view, R.id.btn_scoreboard_half, "field 'btnHalf'", Button.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Digit keys 0 to 9 have no case of their own in onViewClicked and reach the default branch,
    // which sends the button's text.
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_0, "field 'btn0' and method 'onViewClicked'");
    target.btn0 = Utils.castView(view, R.id.btn_scoreboard_0, "field 'btn0'", Button.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_scoreboard_1, "field 'btn1'", Button.class);
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn_scoreboard_2, "field 'btn2'", Button.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn_scoreboard_3, "field 'btn3'", Button.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn_scoreboard_4, "field 'btn4'", Button.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining digit repeats the same lookup, cast, store and listener steps.
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = Utils.castView(view, R.id.btn_scoreboard_5, "field 'btn5'", Button.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_6, "field 'btn6' and method 'onViewClicked'");
    target.btn6 = Utils.castView(view, R.id.btn_scoreboard_6, "field 'btn6'", Button.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_7, "field 'btn7' and method 'onViewClicked'");
    target.btn7 = Utils.castView(view, R.id.btn_scoreboard_7, "field 'btn7'", Button.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_8, "field 'btn8' and method 'onViewClicked'");
    target.btn8 = Utils.castView(view, R.id.btn_scoreboard_8, "field 'btn8'", Button.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_9, "field 'btn9' and method 'onViewClicked'");
    target.btn9 = Utils.castView(view, R.id.btn_scoreboard_9, "field 'btn9'", Button.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is bound last and reaches onSubmitClicked rather than onScoreClicked.
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_scoreboard_submit, "field 'btnSubmit'", Button.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copying target to a local and nulling the field first makes a second unbind throw instead of
   * repeating the work.
   */
  @Override
  public void unbind() {
    ScoreBoardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setScore must not be called, since it reads tvScore.
    target.tvScore = null;
    target.btnDel = null;
    target.btnFull = null;
    target.btnZero = null;
    target.btnHalf = null;
    target.btn0 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btnSubmit = null;

    // Removing each listener breaks the path from the button back to the target through the
    // forwarding listener, and nulling the field releases the button.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
