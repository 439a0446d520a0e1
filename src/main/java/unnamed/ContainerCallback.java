/*
 * Requests to show questions for a test point, a chapter or a related question.
 */
package unnamed;

import com.cymevex.bean.Question;

public interface ContainerCallback {
    void showTestPointQuestions(String testPoint);

    void showChapterQuestions(String chapter);

    void showRelatedQuestion(Question question);
}
