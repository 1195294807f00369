/*
 * Runnable that saves the task's activity bitmap through ImageSaver and stores the returned value
 * in the SaveProgressTask's saved field.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import darkshadow.my_name_pics.name_wishes.api.ImageSaver;

class SaveImageRunnable implements Runnable {

    final SaveProgressTask saveProgressTask;

    SaveImageRunnable(SaveProgressTask saveProgressTask) {
        this.saveProgressTask = saveProgressTask;
    }

    @Override
    public void run() {
        saveProgressTask.saved = new ImageSaver().save(saveProgressTask.activity, saveProgressTask.activity.bitmap);
    }
}
