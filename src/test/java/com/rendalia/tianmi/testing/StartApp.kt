/*
 * Walks the app from its launcher entry as a test that only prints and asserts nothing. It prints
 * the server's base URL and the App class, and optionally logs in first. It then launches the
 * launcher intent and, for each screen reached, prints its texts and saves a screenshot, then
 * moves on to the next started activity. It ends with the paths of every server call.
 */
package com.rendalia.tianmi.testing

import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README): the stand-in server, App, then the MAIN/LAUNCHER activity as a launcher
 * starts it, following each screen it opens (at most 10); for each, its activity, visible texts and
 * a screenshot in target/screenshots/. Run on demand only: mvn test -Dtest=StartApp
 * (-Dstart.login=true first logs in as the seeded user, as a returning user would be).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp : AppTest() {
    override val behindHiddenValues = false

    @Test fun start() {
        println("== stand-in server ${server.baseUrl}, App ${app.javaClass.name}")
        // Only the exact string "true" calls loginAs; any other value, or no property at all,
        // launches without it.
        if (System.getProperty("start.login") == "true") loginAs().also { println("== logged in as user ${server.world.loginUserId}") }
        var a = launch(launcherIntent())
        for (step in 1..10) {
            // The step is padded to two digits before the class name, e.g. step 3 on IndexActivity
            // gives 03_IndexActivity, so the screenshots sort in visiting order.
            val name = "%02d_%s".format(step, a.javaClass.simpleName)
            println("== screen $step: ${a.javaClass.name}")
            texts(a).forEach { println("   $it") }
            println("   screenshot ${screenshot(a, name).absolutePath}")
            // Ends early when followNext gives null; otherwise the loop stops after the tenth
            // screen, even if more would follow.
            a = followNext() ?: break
        }
        println("== calls to the server: " + server.calls.joinToString { it.path })
    }
}
