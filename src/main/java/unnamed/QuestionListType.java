/*
 * Captures the generic type List<Question> so that Gson can build a typed list; the owner is only
 * stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.cymevex.bean.Question;

import java.util.List;

public class QuestionListType extends TypeToken<List<Question>> {
    public final QuestionListOwner owner;

    public QuestionListType(QuestionListOwner owner) {
        this.owner = owner;
    }

}
