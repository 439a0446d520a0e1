/*
 * Queries every row of the advices table, stores the converted list on the given fragment through
 * CommunityShowFragment's static accessors, and logs each entry. It then posts that same list in
 * an AdviceEvent on the default EventBus for a subscriber to display.
 */
package unnamed;

import android.util.Log;

import com.cymevex.bean.AdviceInfo;
import com.cymevex.ui.fragment.CommunityShowFragment;

import org.greenrobot.eventbus.EventBus;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class AdviceLoadTask implements Runnable{
    public final CommunityShowFragment fragment;

    public AdviceLoadTask(CommunityShowFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MySqlHelper sql = new MySqlHelper("cymevex_advices");
        sql.connect();
        // Closing the connection at the end also closes its result set.
        try (Connection connection = sql.connection) {
            ResultSet res = sql.query("select * from advices");
            CommunityShowFragment.setAdvices(fragment,AdviceInfo.setToList(res));
            for (AdviceInfo ad : CommunityShowFragment.getAdvices(fragment)) {
                Log.e("advice", ad.getAdvice() + "--" + ad.getName());
            }
            //主线程更新
            CommunityShowFragment.AdviceEvent event = fragment.new AdviceEvent();
            event.advices = CommunityShowFragment.getAdvices(fragment);
            EventBus.getDefault().post(event);
        } catch (SQLException e){
            Log.e("advice",e.toString());
        }
    }
}
