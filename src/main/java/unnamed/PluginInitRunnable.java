/*
 * Runnable choosing one of two static plugin calls by opcode: 0 calls APMPlugin.b, and any other
 * value calls SurveyPlugin.e.
 */
package unnamed;

import com.instabug.apm.APMPlugin;
import com.instabug.survey.SurveyPlugin;

public final class PluginInitRunnable implements Runnable
{
    public final int opcode;
    
    public PluginInitRunnable(final int opcode) {
        this.opcode = opcode;
    }
    
    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                APMPlugin.b();
                return;
            }
            default: {
                SurveyPlugin.e();
                return;
            }
        }
    }
}
