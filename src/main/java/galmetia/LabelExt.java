/*
 * A Label that can run a Step by turning it into a new scene2d action and adding it to itself.
 */
package galmetia;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import galmetia.steps.Step;
import galmetia.steps.Steps;

public class LabelExt extends Label
{
    public LabelExt(CharSequence text, LabelStyle style)
    {
        super(text, style);
    }

    public void addStep(Step step)
    {
        addAction(Steps.action(step));
    }
}
